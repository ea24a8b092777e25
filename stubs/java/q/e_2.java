package q;

/**
 * Stand-in for Compose's Spacer and window-insets padding (minified name): b = Spacer(modifier), f = insets padding (no insets here).
 */
public final class e_2 {
    public static void b(Object composer, ui.Modifier modifier) {
        compose.standin.Ui.node(composer, 0x7e28, "Spacer", modifier, null);
    }

    public static compose.standin.Mod f(ui.Modifier modifier) {
        return compose.standin.Mods.with(modifier, "insetsPadding");
    }
}
