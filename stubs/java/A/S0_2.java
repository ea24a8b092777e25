package A;

/**
 * Stand-in for Compose's text selection memory (minified name): a = the remembered position.
 */
public final class S0_2 {
    public Object a;
}
