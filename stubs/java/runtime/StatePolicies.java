package runtime;

/**
 * Stand-in for Compose's mutation policies (readable name): DEFAULT = structural equality.
 */
public final class StatePolicies {
    public static final G.W_2 DEFAULT = G.W_2.g;
}
