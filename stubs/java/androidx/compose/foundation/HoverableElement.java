package androidx.compose.foundation;

/**
 * Stand-in for Compose's HoverableElement, kept as data.
 */
public class HoverableElement extends compose.standin.Mod {
    public HoverableElement(Object interactionSource) {
        super("hoverable", interactionSource);
    }
}
