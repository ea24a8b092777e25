package compose.standin;

/**
 * Stand-in for Compose's Density: px to dp.
 */
public class Density {
    public final float density;

    public Density(float density) {
        this.density = density;
    }

    /** toDp(px) */
    public float p0(int px) {
        return px / density;
    }
}
