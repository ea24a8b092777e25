package app.common;

/**
 * Stand-in for Compose's rememberScrollState and Modifier.verticalScroll (readable name).
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static core.ScrollState rememberScrollState(Object composer) {
        return compose.standin.Scrolls.remember(composer);
    }

    public static compose.standin.Mod verticalScroll(Object modifier, core.ScrollState state) {
        return compose.standin.Mods.scroll(modifier, state, true);
    }
}
