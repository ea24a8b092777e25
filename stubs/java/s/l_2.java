package s;

/**
 * Stand-in for the LazyList beyond-bounds modifier element (minified name), kept as data.
 */
public class l_2 extends compose.standin.Mod {
    public l_2(r.e_2 state, l0.g_2 info, boolean reverseLayout, M0.k_2 layoutDirection, o.X_2 orientation) {
        super("beyondBounds");
    }
}
