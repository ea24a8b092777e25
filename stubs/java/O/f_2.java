package O;

/**
 * Stand-in for Compose's ComposableLambdaKt (minified name); b = rememberComposableLambda.
 */
public final class f_2 {
    public static a_2 b(int key, Object fn, G.p_2 composer) {
        return a_2.remember(key, fn, composer);
    }
}
