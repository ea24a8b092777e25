package material;

/**
 * Stand-in for Material3's TextButton (readable name).
 */
public final class ButtonComponents {
    public static void textButton(Object onClick, Object modifier, Object enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        compose.standin.Ui.button(composer, "TextButton", onClick, modifier, (defaults & 4) != 0 ? null : enabled, content);
    }
}
