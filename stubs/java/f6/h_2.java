package f6;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/* Stands for an R8 merge that holds kotlinx.serialization.json.JsonKt.Json(from, builder) as b, with Json.Default
 * as the base. */
public abstract class h_2 {
    public static Json b(kotlin.jvm.functions.Function1 builder) {
        return JsonKt.Json(Json.Default, builder);
    }
}
