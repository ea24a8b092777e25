package M0;

/**
 * Stand-in for Compose's Constraints helpers (minified name) over constraints packed as maxWidth in the high 32 bits and maxHeight in the low 32 (Integer.MAX_VALUE = unbounded): d/c = hasBoundedWidth/Height, h/g = maxWidth/Height.
 */
public final class a_2 {
    public static boolean d(long constraints) {
        return h(constraints) != Integer.MAX_VALUE;
    }

    public static boolean c(long constraints) {
        return g(constraints) != Integer.MAX_VALUE;
    }

    public static int h(long constraints) {
        return (int) (constraints >>> 32);
    }

    public static int g(long constraints) {
        return (int) constraints;
    }
}
