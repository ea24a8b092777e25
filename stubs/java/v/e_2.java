package v;

/**
 * Stand-in for Compose's RoundedCornerShapeKt (minified name): a(dp) = RoundedCornerShape, a = CircleShape.
 */
public final class e_2 {
    public static final d_2 a = new d_2(50f);

    public static d_2 a(float radius) {
        return new d_2(radius);
    }
}
