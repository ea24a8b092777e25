package composables;

/**
 * Stand-in for Compose's rememberComposableLambda (readable name).
 */
public final class ComposableLambdas {
    public static O.a_2 remember(int key, Object fn, Object composer) {
        return O.a_2.remember(key, fn, composer);
    }
}
