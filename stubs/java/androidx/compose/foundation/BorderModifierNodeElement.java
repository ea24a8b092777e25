package androidx.compose.foundation;

/**
 * Stand-in for Compose's BorderModifierNodeElement, kept as data.
 */
public class BorderModifierNodeElement extends compose.standin.Mod {
    public BorderModifierNodeElement(float width, Object brush, Object shape) {
        super("border", width, brush, shape);
    }
}
