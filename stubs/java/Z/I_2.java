package Z;

/**
 * Stand-in for Compose's ColorKt and graphics helpers (minified name): d = Color(argb), a = RectangleShape, t/s = StrokeJoin
 * and StrokeCap equals, C = Rect.toAndroidRect.
 */
public final class I_2 {
    public static final v.d_2 a = new v.d_2(0f);

    public static long d(long argb) {
        return compose.standin.Units.color(argb);
    }

    public static boolean t(int join, int other) {
        return join == other;
    }

    public static boolean s(int cap, int other) {
        return cap == other;
    }

    public static android.graphics.Rect C(Y.d_2 rect) {
        return new android.graphics.Rect((int) rect.a, (int) rect.b, (int) rect.c, (int) rect.d);
    }
}
