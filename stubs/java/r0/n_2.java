package r0;

/**
 * Stand-in for ComposeUiNode's node factory type (minified name).
 */
public interface n_2 {
    compose.standin.UiNode a();
}
