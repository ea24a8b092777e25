package material;

/**
 * Stand-in for Material3's Button, TextButton, OutlinedButton and HorizontalDivider (readable names).
 */
public final class Buttons {
    public static void button(Object onClick, Object modifier, Object enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        compose.standin.Ui.button(composer, "Button", onClick, modifier, (defaults & 4) != 0 ? null : enabled, content);
    }

    public static void textButton(Object onClick, Object modifier, Object enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        compose.standin.Ui.button(composer, "TextButton", onClick, modifier, (defaults & 4) != 0 ? null : enabled, content);
    }

    public static void outlinedButton(Object onClick, Object modifier, Object enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        compose.standin.Ui.button(composer, "OutlinedButton", onClick, modifier, (defaults & 4) != 0 ? null : enabled, content);
    }

    public static void divider(Object modifier, float thickness, Object color, Object composer, int changed, int defaults) {
        compose.standin.Ui.node(composer, 0x7e21, "Divider", modifier, null);
    }
}
