package A0;

/**
 * Stand-in for Compose's TextStyle (minified name); the constructor is the $default one (mask of defaulted arguments).
 */
public class K_2 extends styles.TextStyle {
    public K_2(long color, long fontSize, F0.k_2 fontWeight, F0.m_2 fontFamily, long letterSpacing, int textAlign, long lineHeight, int mask) {
        super(color, fontSize, fontWeight, fontFamily, lineHeight);
    }

    /** A copy in another font family. */
    public K_2 withFamily(F0.m_2 family) {
        return new K_2(color, fontSize, fontWeight, family, 0L, 0, lineHeight, 0);
    }
}
