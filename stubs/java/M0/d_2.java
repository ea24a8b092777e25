package M0;

/**
 * Stand-in for Compose's Density implementation (minified name).
 */
public class d_2 extends compose.standin.Density {
    public final float fontScale;
    public final N0.a_2 converter;

    public d_2(float density, float fontScale, N0.a_2 converter) {
        super(density);
        this.fontScale = fontScale;
        this.converter = converter;
    }
}
