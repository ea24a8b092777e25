package scroll;

/**
 * Stand-in for Compose's scrollBy on a list state: with every item laid out, a scroll forward reaches the last item.
 */
public final class ScrollActions {
    public static float scrollBy(lazylist.ListState state, float pixels) {
        if (pixels > 0) {
            state.scrollToIndex(Integer.MAX_VALUE);
        }
        return pixels;
    }
}
