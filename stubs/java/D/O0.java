package D;

/**
 * Stand-in for Material3's button, divider and snackbar entry points (minified name): i = Button, k = TextButton,
 * b = OutlinedButton, e = FilledTonalButton (no defaults mask), f = HorizontalDivider, l = VerticalDivider, j = SnackbarHost.
 * A bit set in defaults marks an argument as defaulted (its value is a placeholder).
 */
public final class O0 {
    public static void i(Object onClick, Object modifier, Object enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        compose.standin.Ui.button(composer, "Button", onClick, modifier, (defaults & 4) != 0 ? null : enabled, content);
    }

    public static void k(Object onClick, Object modifier, Object enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        compose.standin.Ui.button(composer, "TextButton", onClick, modifier, (defaults & 4) != 0 ? null : enabled, content);
    }

    public static void b(Object onClick, Object modifier, Object enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        compose.standin.Ui.button(composer, "OutlinedButton", onClick, modifier, (defaults & 4) != 0 ? null : enabled, content);
    }

    public static void e(Object onClick, Object modifier, Object enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object interactionSource, Object content, Object composer, int changed) {
        compose.standin.Ui.button(composer, "TonalButton", onClick, modifier, null, content);
    }

    public static void f(Object modifier, float thickness, Object color, Object composer, int changed, int defaults) {
        compose.standin.Ui.node(composer, 0x7e21, "Divider", modifier, null);
    }

    public static void l(Object modifier, float thickness, Object color, Object composer, int changed) {
        compose.standin.Ui.node(composer, 0x7e22, "Divider", modifier, null, "vertical", true);
    }

    public static void j(Object hostState, Object modifier, Object snackbar, Object composer, int changed) {
        compose.standin.Ui.snackbarHost(composer, hostState, modifier);
    }
}
