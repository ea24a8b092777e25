package F;

/**
 * Stand-in for Material palette token colours (minified name) used by the dark scheme.
 */
public final class b_2 {
    public static final long a = compose.standin.Units.color(0xFF4F378BL);
    public static final long b = compose.standin.Units.color(0xFF8C1D18L);
    public static final long c = compose.standin.Units.color(0xFF633B48L);
    public static final long d = compose.standin.Units.color(0xFF49454FL);
}
