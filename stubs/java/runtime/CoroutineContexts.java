package runtime;

/* Stands for kotlinx.coroutines.Dispatchers.IO under a readable holder name. */
public final class CoroutineContexts {
    public static final kotlinx.coroutines.CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    private CoroutineContexts() {
    }
}
