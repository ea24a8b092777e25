package lang;

/* Stands for kotlin.ResultKt.createFailure and kotlin.LazyKt.lazy under a readable name. */
public final class CoroutineResults {
    private CoroutineResults() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static kotlin.Lazy lazy(kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
