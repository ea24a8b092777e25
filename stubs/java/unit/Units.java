package unit;

/**
 * Stand-in for Compose's sp (readable name).
 */
public final class Units {
    public static long sp(int value) {
        return compose.standin.Units.sp(value);
    }
}
