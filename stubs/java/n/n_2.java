package n;

/**
 * Stand-in for Compose's selection manager (minified name): a = the state of the handles.
 */
public final class n_2 {
    public final G.c0_2 a = new compose.standin.StateImpl(null, null);
}
