package dispatch;

/* Stands for kotlinx.coroutines.Dispatchers.IO under a readable holder name. */
public final class IoPool {
    public static final kotlinx.coroutines.CoroutineDispatcher SHARED = kotlinx.coroutines.Dispatchers.getIO();

    private IoPool() {
    }
}
