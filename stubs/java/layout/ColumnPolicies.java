package layout;

/**
 * Stand-in for columnMeasurePolicy (readable name).
 */
public final class ColumnPolicies {
    public static compose.standin.Layout create(Object arrangement, Object alignment, Object composer, int changed) {
        return new compose.standin.Layout("Column", arrangement, alignment);
    }
}
