package graphics;

/**
 * Stand-in for Color.copy(alpha) (readable name).
 */
public final class Colors {
    public static long withAlpha(long color, float alpha) {
        return compose.standin.Units.alpha(color, alpha);
    }
}
