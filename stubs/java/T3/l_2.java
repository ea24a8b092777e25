package T3;

/**
 * Stand-in for the Compose members of an R8 merge (minified name): s0 = the scrollable modifier, e/g/p = state.value = boolean outlines.
 */
public final class l_2 {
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
