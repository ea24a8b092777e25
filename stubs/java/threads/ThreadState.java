package threads;

/* Stands for kotlinx.coroutines.internal.ThreadState (package-private in kotlinx-coroutines): the accumulator type
 * that the merged ThreadContext folds hand back. */
public final class ThreadState {
    private ThreadState() {
    }
}
