package composable;

/**
 * Stand-in for Compose's ComposableLambdaImpl (readable name); see O.a_2.
 */
public class ComposableLambda extends O.a_2 {
    public ComposableLambda(int key, Object fn, boolean tracked) {
        super(key, fn, tracked);
    }
}
