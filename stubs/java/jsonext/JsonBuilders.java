package jsonext;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/* Stands for kotlinx.serialization.json.JsonElementBuildersKt under a readable name: putString = put(key, String). */
public final class JsonBuilders {
    private JsonBuilders() {
    }

    public static JsonElement putString(G3.q_2 builder, String key, String value) {
        return builder.d(key, JsonElementKt.JsonPrimitive(value));
    }
}
