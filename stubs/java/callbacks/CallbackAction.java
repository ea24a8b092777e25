// Stand-in for WorkManager's launchFuture cancellation listener (merged into SqliteEventStoreTask as lambda kind 13):
// cancels the coroutine job when the future is cancelled.
package callbacks;

import kotlinx.coroutines.Job;

public final class CallbackAction implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (target != null) ((Job) target).cancel(null);
    }
}
