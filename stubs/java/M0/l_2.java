package M0;

/**
 * Stand-in for Compose's linear font scale converter (minified name).
 */
public class l_2 implements N0.a_2 {
    public final float scale;

    public l_2(float scale) {
        this.scale = scale;
    }
}
