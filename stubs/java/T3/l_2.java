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

    public static compose.standin.Mod s0(ui.Modifier modifier, r.t_2 state, o.X_2 orientation, boolean enabled, boolean reverse, o.m_2 fling, Object interactionSource, G.p_2 composer) {
        return compose.standin.Mods.scroll(modifier, state, orientation == o.X_2.Vertical);
    }

    public static void e(G.c0_2 state, boolean value) {
        state.setValue(value);
    }

    public static void g(G.c0_2 state, boolean value) {
        state.setValue(value);
    }

    public static void p(G.c0_2 state, boolean value) {
        state.setValue(value);
    }
}
