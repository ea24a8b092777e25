package jobs;

/* Stands for kotlinx.coroutines.Dispatchers.Default under a readable holder name. */
public final class Dispatch {
    public static final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();

    private Dispatch() {
    }
}
