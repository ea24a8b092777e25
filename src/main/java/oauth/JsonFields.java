/*
 * Lenient JSON field readers and file-permission helpers shared by the stores and parsers. Each
 * getter returns a default or null instead of throwing when a key is missing, holds an object or
 * array, or has content that does not convert. The shared Json instance built here is the one
 * AuthModeStore.read parses with. The permission helpers try POSIX attributes first and fall back
 * to java.io.File flags when that throws.
 */
package oauth;

import app.chat.ChatLambda;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class JsonFields {
    public static final kotlinx.serialization.json.Json json = f6.h_2.b(new ChatLambda(26));

    /**
     * Seconds since the epoch as a double with the millisecond fraction kept, e.g. 1500 ms gives
     * 1.5; expiry and selection times are compared in this unit.
     */
    public static final double currentTimeSeconds() {
        return System.currentTimeMillis() / 1000.0d;
    }

    /**
     * Returns false for a missing key, an object or array, or a primitive that G3.h_2.e does not
     * convert, so an absent flag reads as off.
     */
    public static final boolean getBoolean(String key, JsonObject obj) {
        Boolean value;
        JsonPrimitive primitive;
        JsonElement element = (JsonElement) obj.get(key);
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        if (primitive != null && (value = G3.h_2.e(primitive)) != null) {
            return value.booleanValue();
        }
        return false;
    }

    public static final Double getDoubleOrNull(String key, JsonObject obj) {
        Double value;
        JsonPrimitive primitive;
        JsonElement element = (JsonElement) obj.get(key);
        if (element == null) {
            return null;
        }
        if (element instanceof JsonNull) {
            return null;
        }
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            int i = G3.h_2.a;
            value = kotlin.text.StringsKt.toDoubleOrNull(primitive.getContent());
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Falls back to defaultValue for a missing key, a non-primitive value, or a primitive that
     * does not convert.
     */
    public static final int getInt(JsonObject obj, String key, int defaultValue) {
        Integer value;
        JsonPrimitive primitive;
        JsonElement element = (JsonElement) obj.get(key);
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        return (primitive == null || (value = G3.h_2.g(primitive)) == null) ? defaultValue : value.intValue();
    }

    /** Returns the default when the key is absent and null when it is explicitly null. */
    public static final Integer getNullableInt(JsonObject obj, String key, Integer defaultValue) {
        Integer value;
        JsonPrimitive primitive;
        if (!obj.containsKey(key)) {
            return defaultValue;
        }
        JsonElement element = (JsonElement) obj.get(key);
        if (element == null || (element instanceof JsonNull)) {
            return null;
        }
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        // A primitive that does not convert yields defaultValue rather than null.
        return (primitive == null || (value = G3.h_2.g(primitive)) == null) ? defaultValue : value;
    }

    /**
     * Falls back to defaultValue, not null, for a missing key, an object or array, or an
     * unconverted primitive.
     */
    public static final String getString(String key, String defaultValue, JsonObject obj) {
        String value;
        JsonPrimitive primitive;
        JsonElement element = (JsonElement) obj.get(key);
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        return (primitive == null || (value = G3.h_2.f(primitive)) == null) ? defaultValue : value;
    }

    /**
     * Returns null for a missing key, an explicit JSON null, or an object or array.
     */
    public static final String getStringOrNull(String key, JsonObject obj) {
        JsonPrimitive primitive;
        JsonElement element = (JsonElement) obj.get(key);
        String str = null;
        if (element == null) {
            return null;
        }
        if (element instanceof JsonNull) {
            return null;
        }
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            str = G3.h_2.f(primitive);
        }
        return str;
    }

    /**
     * Gives the owner read, write and execute with nothing for anyone else, which suits
     * directories that must stay traversable; any exception from the POSIX call, including an
     * unsupported attribute view, is swallowed.
     */
    public static final void setOwnerOnly(File file) {
        try {
            Files.setPosixFilePermissions(file.toPath(), V2.C_2.o1(new PosixFilePermission[]{PosixFilePermission.OWNER_READ, PosixFilePermission.OWNER_WRITE, PosixFilePermission.OWNER_EXECUTE}));
        } catch (Throwable unused) {
            // Order matters: the ownerOnly=false calls clear each bit for everyone, and the
            // ownerOnly=true calls then grant it back to the owner alone. Their boolean results
            // are ignored.
            file.setReadable(false, false);
            file.setWritable(false, false);
            file.setExecutable(false, false);
            file.setReadable(true, true);
            file.setWritable(true, true);
            file.setExecutable(true, true);
        }
    }

    /**
     * Owner read and write only; the fallback clears execute for everyone and does not restore it.
     */
    public static final void setOwnerReadWrite(File file) {
        try {
            Files.setPosixFilePermissions(file.toPath(), V2.C_2.o1(new PosixFilePermission[]{PosixFilePermission.OWNER_READ, PosixFilePermission.OWNER_WRITE}));
        } catch (Throwable unused) {
            file.setReadable(false, false);
            file.setWritable(false, false);
            file.setExecutable(false, false);
            file.setReadable(true, true);
            file.setWritable(true, true);
        }
    }

    /** getDoubleOrNull under the name the token and entitlement parsers use. */
    public static final Double getDouble(String key, JsonObject obj) {
        return getDoubleOrNull(key, obj);
    }

    /** Owner-only access for a directory the stores create. */
    public static final void secureDirectory(File dir) {
        setOwnerOnly(dir);
    }

    /** Owner read and write for a store file. */
    public static final void secureFile(File file) {
        setOwnerReadWrite(file);
    }
}
