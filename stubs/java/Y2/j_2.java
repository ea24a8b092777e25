package Y2;

/* Stands for kotlin.coroutines.EmptyCoroutineContext under its minified name: a is INSTANCE. */
public final class j_2 {
    public static final kotlin.coroutines.EmptyCoroutineContext a = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    private j_2() {
    }
}
