package layout;

/**
 * Stand-in for columnMeasurePolicy (readable name).
 */
public final class ColumnKt {
    public static compose.standin.Layout columnMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return new compose.standin.Layout("Column", arrangement, alignment);
    }
}
