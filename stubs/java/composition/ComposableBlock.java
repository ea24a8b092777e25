package composition;

/**
 * Stand-in for Compose's ComposableLambdaImpl (readable name); see O.a_2.
 */
public class ComposableBlock extends O.a_2 {
    public ComposableBlock(int key, Object fn, boolean tracked) {
        super(key, fn, tracked);
    }
}
