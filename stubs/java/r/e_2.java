package r;

/**
 * Stand-in for the LazyList beyond-bounds state (minified name) of a dead copy.
 */
public final class e_2 {
    public e_2(t_2 state, int count) {
    }
}
