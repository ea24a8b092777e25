package androidx.compose.foundation;

/**
 * Stand-in for Compose's ScrollingLayoutElement, kept as data.
 */
public class ScrollingLayoutElement extends compose.standin.Mod {
    public ScrollingLayoutElement(Object state, boolean reverseScrolling, boolean vertical) {
        super("scrollLayout", state, vertical);
    }
}
