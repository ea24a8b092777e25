package shapes;

/**
 * Stand-in for RoundedCornerShape(dp) (readable name).
 */
public final class Shapes {
    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
