package androidx.compose.animation;

/**
 * Stand-in for Compose's AnimatedVisibility (minified name): content composed while visible, with no animation.
 */
public final class a_2 {
    public static void b(boolean visible, Object modifier, Object enter, Object exit, Object label, Object content, Object composer, int changed) {
        compose.standin.Ui.shown(composer, 0x7e27, "Visible", visible, modifier, content);
    }
}
