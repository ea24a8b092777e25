package jsonutil;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/* Stands for kotlinx.serialization.json.JsonElementKt under a readable name: toLong = getLongOrNull,
 * toBoolean = getBooleanOrNull; flags is the same unused int as G3.h_2.a. */
public final class JsonPrimitives {
    public static int flags;

    private JsonPrimitives() {
    }

    public static Long toLong(JsonPrimitive primitive) {
        return JsonElementKt.getLongOrNull(primitive);
    }

    public static Boolean toBoolean(JsonPrimitive primitive) {
        return JsonElementKt.getBooleanOrNull(primitive);
    }
}
