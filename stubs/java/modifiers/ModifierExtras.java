package modifiers;

/**
 * Stand-in for rememberScrollState, verticalScroll and clip (readable names).
 */
public final class ModifierExtras {
    public static core.ScrollState rememberScrollState(Object composer) {
        return compose.standin.Scrolls.remember(composer);
    }

    public static compose.standin.Mod verticalScroll(ui.Modifier m, core.ScrollState state) {
        return compose.standin.Mods.scroll(m, state, true);
    }

    public static compose.standin.Mod clip(ui.Modifier m, Object shape) {
        return compose.standin.Mods.with(m, "clip", shape);
    }
}
