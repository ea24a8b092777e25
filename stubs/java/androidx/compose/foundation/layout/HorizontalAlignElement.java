package androidx.compose.foundation.layout;

/**
 * Stand-in for Compose's HorizontalAlignElement (ColumnScope.align), kept as data.
 */
public class HorizontalAlignElement extends compose.standin.Mod {
    public HorizontalAlignElement(Object alignment) {
        super("align", alignment);
    }
}
