package compat;

/**
 * Stand-in for rememberScrollState and horizontalScroll (readable names).
 */
public final class Scrolling {
    public static core.ScrollState rememberScrollState(Object composer) {
        return compose.standin.Scrolls.remember(composer);
    }

    public static compose.standin.Mod horizontalScroll(ui.Modifier m, core.ScrollState state) {
        return compose.standin.Mods.scroll(m, state, false);
    }
}
