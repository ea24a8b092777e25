package G;

/**
 * Stand-in for Compose's CompositionScopedCoroutineScopeCanceller (minified name): a = the scope.
 */
public final class y_2 {
    public final kotlinx.coroutines.CoroutineScope a;

    public y_2(kotlinx.coroutines.CoroutineScope a) {
        this.a = a;
    }
}
