package androidx.compose.ui.focus;

/**
 * Stand-in for Compose's FocusChangedElement, kept as data.
 */
public class FocusChangedElement extends compose.standin.Mod {
    public FocusChangedElement(Object onFocusChanged) {
        super("onFocusChanged", onFocusChanged);
    }
}
