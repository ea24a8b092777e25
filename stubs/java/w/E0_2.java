package w;

/**
 * Stand-in for Compose's text undo state (minified name): f = a command ran.
 */
public final class E0_2 {
    public boolean f;
}
