package G;

/**
 * Stand-in for Compose's SnapshotMutationPolicy (minified name; g = structuralEqualityPolicy, d = neverEqualPolicy),
 * which is also the declared type of Composer.Empty (G.l_2.a).
 */
public interface W_2 {
    W_2 g = new compose.standin.Policy(true);
    W_2 d = new compose.standin.Policy(false);

    /** Whether a and b count as the same value (a write of b over a then does not recompose). */
    boolean a(Object a, Object b);
}
