/*
 * Two stateless checks over kotlinx.serialization JSON trees. estimateJsonSize recurses through
 * objects and arrays and adds up a byte count, using estimateStringSize for both keys and string
 * values. rejectCredentialKeys walks the same shapes and throws IllegalArgumentException as soon
 * as a folded key is in WorkspaceStore.sensitiveKeys. Both recurse once per nesting level.
 */
package app.chat;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import text.StringSearch;

public final class JsonSizeKt {
    /** Estimates the number of bytes the element takes when serialized as compact JSON. */
    public static long estimateJsonSize(kotlinx.serialization.json.JsonElement element) {
        boolean isObject = element instanceof kotlinx.serialization.json.JsonObject;
        long size = 1L;
        long childrenSize = 0L;
        if (isObject) {
            kotlinx.serialization.json.JsonObject jsonObject = (kotlinx.serialization.json.JsonObject) element;
            int commas = jsonObject.size() - 1;
            // Braces plus the commas between entries
            long base = (commas >= 0 ? commas : 0) + 2L;
            for (Object item : jsonObject.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                String key = (String) entry.getKey();
                // Quoted key plus the colon
                long keySize = estimateStringSize(key) + 1L;
                childrenSize += estimateJsonSize((kotlinx.serialization.json.JsonElement) entry.getValue()) + keySize;
            }
            size = base + childrenSize;
        } else if (element instanceof kotlinx.serialization.json.JsonArray) {
            int commas = ((kotlinx.serialization.json.JsonArray) element).size() - 1;
            // Brackets plus the commas between items
            long base = (commas >= 0 ? commas : 0) + 2L;
            for (kotlinx.serialization.json.JsonElement child : (Iterable<kotlinx.serialization.json.JsonElement>) (Iterable) element) {
                childrenSize += estimateJsonSize(child);
            }
            size = base + childrenSize;
        } else {
            if (!(element instanceof kotlinx.serialization.json.JsonPrimitive)) {
                // JsonNull is a JsonPrimitive in kotlinx.serialization, so it never reaches this
                // throw. It takes the "null" case below instead.
                throw new NoWhenBranchMatchedException();
            }
            kotlinx.serialization.json.JsonPrimitive primitive = (kotlinx.serialization.json.JsonPrimitive) element;
            boolean isString = primitive.isString();
            String content = primitive.getContent();
            if (isString) {
                size = estimateStringSize(content);
            } else {
                switch (content) {
                    case "null":
                    case "true":
                        size = 4L;
                        break;
                    case "false":
                        size = 5L;
                        break;
                    default:
                        // Numbers count as their literal text, so 12.5 counts 4.
                        size = (long) content.length();
                        break;
                }
            }
        }
        return size;
    }

    /** Estimates the UTF-8 byte length of the string as a quoted, escaped JSON string. */
    public static long estimateStringSize(String s) {
        // Surrounding quotes
        long size = 2L;
        int i = 0;
        while (i < s.length()) {
            int next = i + 1;
            char ch = s.charAt(i);
            // The start value of 2 is the length of the two-character escapes for quote,
            // backslash, \b, \f, \n, \r and \t. Those cases keep it unchanged.
            int bytes = 2;
            if (ch != '"' && ch != '\\' && !StringSearch.contains("\b\f\n\r\t", ch)) {
                if (ch >= ' ') {
                    if (ch >= '\u0080') {
                        // Characters U+0080 to U+07FF keep 2 bytes. For example, "é" counts 2
                        // quotes plus 2, total 4.
                        if (ch < '\u0800') {
                            i = next;
                        } else if (Character.isHighSurrogate(ch) && next < s.length()
                                && Character.isLowSurrogate(s.charAt(next))) {
                            // A valid surrogate pair uses both chars and counts 4 bytes, so one
                            // emoji counts 6 as a string.
                            i += 2;
                            bytes = 4;
                        } else if (!Character.isSurrogate(ch)) {
                            bytes = 3;
                            i = next;
                        } else {
                            // A lone surrogate without its pair counts 1 byte.
                            i = next;
                            bytes = 1;
                        }
                    } else {
                        i = next;
                        // Plain ASCII counts 1, so "a\n" counts 2 quotes + 1 + 2 = 5.
                        bytes = 1;
                    }
                } else {
                    // Other control characters are written as \\uXXXX
                    bytes = 6;
                    i = next;
                }
            } else {
                i = next;
            }
            size += (long) bytes;
        }
        return size;
    }

    /**
     * Walks the whole tree and throws on the first object key found in
     * WorkspaceStore.sensitiveKeys; primitives always pass.
     */
    public static void rejectCredentialKeys(kotlinx.serialization.json.JsonElement element) {
        if (element instanceof kotlinx.serialization.json.JsonObject) {
            Iterator it = ((Map) element).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String str = (String) entry.getKey();
                kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) entry.getValue();
                Set set = WorkspaceStore.sensitiveKeys;
                Locale locale = Locale.ROOT;
                String lowerCase = str.toLowerCase(locale);
                // The key is folded as lower, upper, then lower under Locale.ROOT. For example,
                // "Straße" becomes "strasse", because ß upper-cases to "SS".
                if (!set.contains(lowerCase.toUpperCase(locale).toLowerCase(locale))) {
                    // The walk reaches a value only when its key passes the check. Arrays are
                    // walked item by item, so credential keys nested inside arrays are caught too.
                    rejectCredentialKeys(value);
                } else {
                    throw new IllegalArgumentException("工具结果包含协议禁止的凭据字段");
                }
            }
        } else if (element instanceof kotlinx.serialization.json.JsonArray) {
            Iterator it2 = ((Iterable) element).iterator();
            while (it2.hasNext()) {
                rejectCredentialKeys((kotlinx.serialization.json.JsonElement) it2.next());
            }
        }
    }
}
