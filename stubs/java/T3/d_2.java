package T3;

/**
 * Stand-in for the Compose members of an R8 merge (minified name): S = rememberScrollState, Z = verticalScroll, G = horizontalScroll, f = clip, b = Size/Offset packing.
 */
public final class d_2 {
    public static core.ScrollState S(G.p_2 composer) {
        return compose.standin.Scrolls.remember(composer);
    }

    public static compose.standin.Mod Z(ui.Modifier m, core.ScrollState state) {
        return compose.standin.Mods.scroll(m, state, true);
    }

    public static compose.standin.Mod G(ui.Modifier m, core.ScrollState state) {
        return compose.standin.Mods.scroll(m, state, false);
    }

    public static compose.standin.Mod f(ui.Modifier m, Object shape) {
        return compose.standin.Mods.with(m, "clip", shape);
    }

    public static long b(float width, float height) {
        return compose.standin.Units.pack(width, height);
    }
}
