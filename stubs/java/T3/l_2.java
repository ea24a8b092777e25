package T3;

/* Stands for an R8 merge of library helpers: p0 = JsonElementBuildersKt.put(builder, key, String),
 * K = CharsKt.checkRadix, f0 = CharsKt.isWhitespace. */
public final class l_2 {
    private l_2() {
    }

    public static kotlinx.serialization.json.JsonElement p0(G3.q_2 builder, String key, String value) {
        return builder.d(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value));
    }

    public static int K(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    public static boolean f0(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
