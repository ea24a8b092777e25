package Z;

/**
 * Stand-in for Color.Companion (minified name): c = White, f = Transparent; b = copy(alpha).
 */
public final class t_2 {
    public static final long c = compose.standin.Units.color(0xFFFFFFFFL);
    public static final long f = 0L;

    public static long b(long color, float alpha) {
        return compose.standin.Units.alpha(color, alpha);
    }
}
