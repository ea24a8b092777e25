package scroll;

/**
 * Stand-in for rememberScrollState and verticalScroll (readable names).
 */
public final class Scrolling {
    public static core.ScrollState rememberState(Object composer) {
        return compose.standin.Scrolls.remember(composer);
    }

    public static compose.standin.Mod scrollable(ui.Modifier m, core.ScrollState state) {
        return compose.standin.Mods.scroll(m, state, true);
    }
}
