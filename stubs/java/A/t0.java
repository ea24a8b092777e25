package A;

/**
 * Stand-in for Compose's SelectionContainer (minified name): content in a group (no selection without input).
 */
public final class t0 {
    public static void c(Object modifier, Object content, Object composer, int changed, int defaults) {
        compose.standin.Ui.group(composer, 0x7e26, content);
    }
}
