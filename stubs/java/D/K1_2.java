package D;

/**
 * Stand-in for a PropertyReference0Impl over a delegated State (minified name) of a dead copy.
 */
public final class K1_2 {
    public K1_2(int a, int b, Class owner, Object receiver, String name, String signature) {
    }
}
