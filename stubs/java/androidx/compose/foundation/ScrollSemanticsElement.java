package androidx.compose.foundation;

/**
 * Stand-in for Compose's ScrollSemanticsElement: the scroll element (state, vertical) the tree keeps.
 */
public class ScrollSemanticsElement extends compose.standin.Mod {
    public ScrollSemanticsElement(Object state, boolean reverseScrolling, Object flingBehavior, boolean scrollable, boolean vertical) {
        super("scroll", state, vertical);
    }
}
