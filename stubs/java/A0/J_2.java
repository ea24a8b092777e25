package A0;

/**
 * Stand-in for Compose's TextRange helpers (minified name) over start in the high 32 bits and end in the low: e = start, d = end, a = equals.
 */
public final class J_2 {
    public static int e(long range) {
        return (int) (range >> 32);
    }

    public static int d(long range) {
        return (int) range;
    }

    public static boolean a(long x, long y) {
        return x == y;
    }
}
