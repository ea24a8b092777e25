package app.json;

import app.session.SessionStore;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * The API-token session kept in the SessionStore's encrypted values under "session": token and
 * account_id as strings.
 */
public final class SessionJson {
    public static JsonObject read(SessionStore store) {
        return store.getSecureValue("session");
    }

    // Usable only with a non-blank token.
    public static boolean isValid(JsonObject session) {
        JsonElement token = (JsonElement) session.get("token");
        return token instanceof JsonPrimitive && ((JsonPrimitive) token).isString() && ((JsonPrimitive) token).getContent().trim().length() != 0;
    }
}
