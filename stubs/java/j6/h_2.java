package j6;

/**
 * Stand-in for the members of an R8 merge (minified name): f = LazyLayout (only in a dead copy), y = compareValues.
 */
public final class h_2 {
    public static void f(o3.c_2 itemProvider, ui.Modifier modifier, Object prefetchState, Object measurePolicy, G.p_2 composer, int changed) {
        throw new UnsupportedOperationException("not used by the stand-in Compose");
    }

    public static int y(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
