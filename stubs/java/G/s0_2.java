package G;

/**
 * Stand-in for Compose's RecomposeScope (minified name); d = the restart block, stored only, since every state write
 * recomposes from the root.
 */
public final class s0_2 {
    public Object d;
}
