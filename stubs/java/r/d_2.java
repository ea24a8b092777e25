package r;

/**
 * Stand-in for the LazyList semantic state (minified name) of a dead copy.
 */
public final class d_2 {
    public d_2(t_2 state) {
    }
}
