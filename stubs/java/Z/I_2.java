package Z;

/**
 * Stand-in for Compose's ColorKt (minified name): d = Color(argb), a = RectangleShape.
 */
public final class I_2 {
    public static final v.d_2 a = new v.d_2(0f);

    public static long d(long argb) {
        return compose.standin.Units.color(argb);
    }
}
