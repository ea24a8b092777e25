package app.chat;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class AuthJsonKt {

    public static final kotlinx.serialization.json.Json NO_ENTRY_LIST_PLACEHOLDER = f6.h_2.b(new ChatLambda(2));
    public static final List effortLevels = V2.m_2.g0("none", "low", "medium", "high", "xhigh");
    public static final List queueModes = V2.m_2.g0("steer", "queue");
    public static final q3.m_2 profileIdPattern = new q3.m_2("[A-Za-z0-9_-](?:\\.(?!\\.)|[A-Za-z0-9_:-]){0,159}");

    public static final List getStringList(String key, JsonObject json) {
        i3.j_2.e(json, "<this>");
        i3.j_2.e(key, "key");
        JsonElement value = json.get(key);
        JsonArray array = value instanceof JsonArray ? (JsonArray) value : null;
        return array != null ? V2.l_2.L0(array) : kotlin.collections.EmptyList.INSTANCE;
    }

    public static final boolean getBooleanOrDefault(JsonObject json, String key, boolean defaultValue) {
        i3.j_2.e(json, "<this>");
        JsonElement value = json.get(key);
        JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
        if (primitive != null) {
            Boolean boolean_ = G3.h_2.e(primitive);
            if (boolean_ != null) {
                defaultValue = boolean_;
            }
        }
        return defaultValue;
    }

    public static final boolean isValidProfile(SshProfile profile) {
        i3.j_2.e(profile, "profile");
        String string = profile.id;
        i3.j_2.e(string, "id");
        if (!profileIdPattern.b(string)) {
            return false;
        }
        int port = profile.port;
        if (port < 1 || port >= 65536) {
            return false;
        }
        String profileId = profile.name;
        if (q3.o_2.E0(profileId)) {
            return false;
        }
        for (int i = 0; i < profileId.length(); i++) {
            char c = profileId.charAt(i);
            if (c == '\u0000' || Character.isISOControl(c)) {
                return false;
            }
        }
        byte[] bytes = profileId.getBytes(q3.a_2.a);
        i3.j_2.d(bytes, "getBytes(...)");
        int length = bytes.length;
        if (length < 1 || length >= 501) {
            return false;
        }
        String profileId2 = profile.username;
        if (q3.o_2.E0(profileId2)) {
            return false;
        }
        for (int i = 0; i < profileId2.length(); i++) {
            char c = profileId2.charAt(i);
            if (c == '\u0000' || Character.isISOControl(c)) {
                return false;
            }
        }
        byte[] bytes2 = profileId2.getBytes(q3.a_2.a);
        i3.j_2.d(bytes2, "getBytes(...)");
        int length2 = bytes2.length;
        if (length2 < 1 || length2 >= 501) {
            return false;
        }
        String host = profile.host;
        if (q3.o_2.E0(host) || host.length() > 253) {
            return false;
        }
        for (int i = 0; i < host.length(); i++) {
            char c = host.charAt(i);
            if (T3.l_2.f0(c) || c == '\u0000' || Character.isISOControl(c) || q3.o_2.u0("/\\@?#", c)) {
                return false;
            }
        }
        byte[] bytes3 = host.getBytes(q3.a_2.a);
        i3.j_2.d(bytes3, "getBytes(...)");
        int length3 = bytes3.length;
        if (length3 < 1 || length3 >= 1001) {
            return false;
        }
        return true;
    }

    public static final JsonPrimitive jsonLong(long long_) {
        return G3.h_2.b(long_);
    }

    public static final JsonPrimitive jsonString(String string) {
        i3.j_2.e(string, "<this>");
        return G3.h_2.c(string);
    }

    public static final JsonPrimitive jsonBoolean(boolean boolean_) {
        return G3.h_2.a(boolean_);
    }

    public static final long getLongOrDefault(JsonObject json, String key, long defaultValue) {
        i3.j_2.e(json, "<this>");
        JsonElement value = json.get(key);
        JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
        if (primitive != null) {
            Long long_ = G3.h_2.h(primitive);
            if (long_ != null) {
                defaultValue = long_;
            }
        }
        return defaultValue;
    }

    public static long getLong(String key, JsonObject json) {
        return getLongOrDefault(json, key, 0L);
    }

    public static final String loginErrorMessage(int status, String code) {
        String switchParam = q3.o_2.X0(code).toString();
        switch (switchParam) {
            case "invalid_body":
            case "invalid_input":
                return "登录信息无效，请重新输入";
            case "invalid_username":
                return "账号格式无效，请检查用户名";
            case "invalid_credentials":
            case "upstream_auth_rejected":
                return "账号或密码不正确";
            case "login_rate_limit":
                return "登录尝试过于频繁，请稍后再试";
            case "service_not_permitted":
            case "oria_service_not_enabled":
                return "该账号未开通 Oria 服务";
            case "shared_account_required":
                return "该账号不支持手机端登录";
            case "account_disabled":
                return "账号已停用";
            case "account_not_ready":
                return "账号未就绪：已停用或需要先在网页端修改密码";
            default:
                return status == 401 ? "账号或密码不正确" : "暂时无法连接账号服务，请稍后重试";
        }
    }

    public static final String randomUuid() {
        String uuidString = UUID.randomUUID().toString();
        i3.j_2.d(uuidString, "toString(...)");
        return uuidString;
    }

    public static final JsonObject getOrCreateObject(String key, JsonObject json) {
        i3.j_2.e(json, "<this>");
        JsonElement value = json.get(key);
        JsonObject jsonObject = value instanceof JsonObject ? (JsonObject) value : null;
        if (jsonObject == null) {
            jsonObject = new JsonObject(new LinkedHashMap());
        }
        return jsonObject;
    }

    public static final JsonObject jsonObjectOf(kotlin.Pair... pairs) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (kotlin.Pair pair : pairs) {
            String first = (String) pair.getFirst();
            JsonElement second = (JsonElement) pair.getSecond();
            if (second != null) {
                i3.j_2.e(first, "key");
                linkedHashMap.put(first, second);
            }
        }
        return new JsonObject(linkedHashMap);
    }

    public static final String getStringOrDefault(String key, String fallback, JsonObject json) {
        i3.j_2.e(json, "<this>");
        i3.j_2.e(key, "key");
        i3.j_2.e(fallback, "fallback");
        JsonElement value = json.get(key);
        JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
        if (primitive != null) {
            String string_ = G3.h_2.f(primitive);
            if (string_ != null) {
                fallback = string_;
            }
        }
        return fallback;
    }

    public static String getString(String key, JsonObject json) {
        return getStringOrDefault(key, "", json);
    }

    // The same helpers under the names the parsers and stores call them by.
    public static final kotlinx.serialization.json.Json json = NO_ENTRY_LIST_PLACEHOLDER;

    public static final boolean booleanValue(JsonObject json, String key, boolean defaultValue) {
        return getBooleanOrDefault(json, key, defaultValue);
    }

    public static final String stringValue(String key, String fallback, JsonObject json) {
        return getStringOrDefault(key, fallback, json);
    }

    public static final JsonPrimitive jsonNumber(int value) {
        return jsonLong(value);
    }

    public static final JsonObject buildObject(kotlin.Pair... pairs) {
        return jsonObjectOf(pairs);
    }
}
