package layouts;

/**
 * Stand-in for columnMeasurePolicy (readable name).
 */
public final class ColumnLayout {
    public static compose.standin.Layout measurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return new compose.standin.Layout("Column", arrangement, alignment);
    }
}
