package androidx.compose.foundation;

/**
 * Stand-in for Compose's FocusableElement, kept as data.
 */
public class FocusableElement extends compose.standin.Mod {
    public FocusableElement(Object interactionSource) {
        super("focusable", interactionSource);
    }
}
