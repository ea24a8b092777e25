package graphics;

/**
 * Stand-in for RectangleShape (readable names).
 */
public final class Shapes {
    public static final v.d_2 RectangleShape = Z.I_2.a;
    public static final v.d_2 rectangle = Z.I_2.a;
}
