package r0;

/**
 * Stand-in for a ComposeUiNode setter type (minified name).
 */
public interface h_2 {
    void a(compose.standin.UiNode node, Object value);
}
