package app.chat;

import java.util.ArrayList;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The shared Json format and the array getter of the JSON helpers; the other getters are in AuthJsonKt.
 */
public final class JsonHelper {
    public static final Json json = Json.Default;

    // The array under key, or an empty array when the key is missing or holds something else.
    public static final JsonArray getArray(String key, JsonObject json) {
        JsonElement value = json.get(key);
        return value instanceof JsonArray ? (JsonArray) value : new JsonArray(new ArrayList());
    }
}
