package androidx.compose.foundation;

/**
 * Stand-in for Compose's BackgroundElement, kept as data.
 */
public class BackgroundElement extends compose.standin.Mod {
    public BackgroundElement(long color, Object shape) {
        super("background", color, shape);
    }
}
