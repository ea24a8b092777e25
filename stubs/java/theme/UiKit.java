package theme;

/**
 * Stand-in for the Compose members sp and spDecimal of a merged helper (readable name).
 */
public final class UiKit {
    public static long sp(int value) {
        return compose.standin.Units.sp(value);
    }

    public static long spDecimal(double value) {
        return compose.standin.Units.sp((float) value);
    }
}
