package q;

/**
 * Stand-in for Compose's RowKt (minified name): a = rowMeasurePolicy.
 */
public final class O_2 {
    public static compose.standin.Layout a(Object arrangement, Object alignment, G.p_2 composer, int changed) {
        return new compose.standin.Layout("Row", arrangement, alignment);
    }
}
