package Y;

/**
 * Stand-in for Compose's Size (minified name): a packed size; d = minDimension.
 */
public final class f_2 {
    public final long a;

    public f_2(long packed) {
        this.a = packed;
    }

    public static float d(long size) {
        return Math.min(Math.abs(Y.a_2.b(size)), Math.abs(Y.a_2.c(size)));
    }
}
