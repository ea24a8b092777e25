package design;

/**
 * Stand-in for the Compose member sp of a merged helper (readable name).
 */
public final class Design {
    public static long sp(int value) {
        return compose.standin.Units.sp(value);
    }
}
