package w;

/**
 * Stand-in for Compose's dead-key combiner state (minified name): a = the pending accent.
 */
public final class L_2 {
    public Integer a;
}
