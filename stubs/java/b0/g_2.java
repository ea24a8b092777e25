package b0;

/**
 * Stand-in for Compose's Fill draw style (minified name).
 */
public class g_2 implements e_2 {
    public static final g_2 a = new g_2();
}
