package v;

/**
 * Stand-in for Compose's RoundedCornerShape (minified name), kept as data (nothing is drawn).
 */
public class d_2 implements graphics.Shape, Z.M_2 {
    public final float radius;

    public d_2(float radius) {
        this.radius = radius;
    }

    @Override
    public String toString() {
        return "Rounded(" + radius + ")";
    }
}
