package P;

/**
 * Stand-in for Compose's autoSaver holder (minified name).
 */
public final class n_2 {
    public static final y.s_2 a = new y.s_2(null, null);
}
