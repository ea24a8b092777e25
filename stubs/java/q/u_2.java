package q;

/**
 * Stand-in for Compose's ColumnKt (minified name): a = columnMeasurePolicy.
 */
public final class u_2 {
    public static compose.standin.Layout a(Object arrangement, Object alignment, G.p_2 composer, int changed) {
        return new compose.standin.Layout("Column", arrangement, alignment);
    }
}
