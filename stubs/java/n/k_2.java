package n;

/**
 * Stand-in for Compose's text selection handle state (minified name): a = none.
 */
public final class k_2 {
    public static final k_2 a = new k_2();
}
