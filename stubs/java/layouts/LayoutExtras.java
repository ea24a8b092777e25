package layouts;

/**
 * Stand-in for Spacer and window-insets padding (readable names).
 */
public final class LayoutExtras {
    public static void spacer(Object composer, ui.Modifier modifier) {
        compose.standin.Ui.node(composer, 0x7e28, "Spacer", modifier, null);
    }

    public static compose.standin.Mod insetsPadding(ui.Modifier modifier) {
        return compose.standin.Mods.with(modifier, "insetsPadding");
    }
}
