package util;

/**
 * Stand-in for Compose's scrollable modifier (used by the project's scroll copy).
 */
public final class ScrollSupport {
    public static compose.standin.Mod scrollable(ui.Modifier m, core.ScrollState state, gestures.Orientation orientation, boolean enabled, boolean reverse, gestures.FlingBehavior fling, interaction.MutableInteractionSource source, Object composer) {
        return compose.standin.Mods.scroll(m, state, orientation == gestures.Orientation.Vertical || orientation == o.X_2.Vertical);
    }
}
