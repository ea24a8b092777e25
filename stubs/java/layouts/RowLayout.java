package layouts;

/**
 * Stand-in for rowMeasurePolicy (readable name).
 */
public final class RowLayout {
    public static compose.standin.Layout measurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return new compose.standin.Layout("Row", arrangement, alignment);
    }
}
