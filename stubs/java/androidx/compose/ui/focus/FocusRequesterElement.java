package androidx.compose.ui.focus;

/**
 * Stand-in for Compose's FocusRequesterElement, kept as data.
 */
public class FocusRequesterElement extends compose.standin.Mod {
    public FocusRequesterElement(Object focusRequester) {
        super("focusRequester", focusRequester);
    }
}
