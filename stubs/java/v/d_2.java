package v;

/**
 * Stand-in for Compose's RoundedCornerShape (minified name), kept as data (nothing is drawn).
 */
public class d_2 implements graphics.Shape {
    public final float radius;

    public d_2(float radius) {
        this.radius = radius;
    }

    @Override
    public String toString() {
        return "Rounded(" + radius + ")";
    }
}
