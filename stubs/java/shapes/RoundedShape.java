package shapes;

/**
 * Stand-in for Compose's RoundedCornerShape (readable name).
 */
public class RoundedShape extends v.d_2 {
    public RoundedShape(float radius) {
        super(radius);
    }
}
