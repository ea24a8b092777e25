package units;

/**
 * Stand-in for Compose's sp (readable name).
 */
public final class TextUnits {
    public static long sp(int value) {
        return compose.standin.Units.sp(value);
    }
}
