package graphics;

/**
 * Stand-in for Color.Transparent (readable name).
 */
public final class ColorDefaults {
    public static long transparent() {
        return 0L;
    }
}
