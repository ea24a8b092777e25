package json;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/* Stands for kotlinx.serialization.json.JsonElementKt under a readable name: of = JsonPrimitive,
 * longOrNull = getLongOrNull. */
public final class JsonPrimitives {
    private JsonPrimitives() {
    }

    public static JsonPrimitive of(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static Long longOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getLongOrNull(primitive);
    }
}
