package units;

/**
 * Stand-in for Compose's sp (readable names).
 */
public final class TextSizes {
    public static long sp(int value) {
        return compose.standin.Units.sp(value);
    }

    public static long of(int value) {
        return compose.standin.Units.sp(value);
    }
}
