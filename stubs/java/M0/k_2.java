package M0;

/**
 * Stand-in for Compose's LayoutDirection (minified name).
 */
public final class k_2 {
    public static final k_2 Ltr = new k_2();
    public static final k_2 Rtl = new k_2();
}
