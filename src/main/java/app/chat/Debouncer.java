/*
 * Runs one delayed coroutine job at a time. schedule always stores the latest block. If the
 * current DebounceState is running and its job is still active, schedule only sets that state's
 * rescanRequested flag. Otherwise it cancels the older job and starts a DebounceLambda with a
 * fresh state. cancel stops the job and clears both job and state. Both methods lock the instance,
 * so the check and the replacement cannot interleave.
 */
package app.chat;

/** Coalesces schedule requests: a request arriving while the current run is active only flags
 * that run instead of restarting it. */
public final class Debouncer {
    public static final DebouncerCompanion Companion = new DebouncerCompanion();
    public kotlinx.coroutines.Job job;
    public DebounceState state;
    public a3.i_2 action;

    public static void scheduleDefault(Debouncer debouncer, kotlinx.coroutines.CoroutineScope scope, h3.c_2 block) {
        debouncer.schedule(scope, 180L, block);
    }

    public final synchronized void cancel() {
        kotlinx.coroutines.Job current = this.job;
        if (current != null) {
            current.cancel((java.util.concurrent.CancellationException) null);
        }
        this.job = null;
        state = null;
    }

    public final synchronized void schedule(kotlinx.coroutines.CoroutineScope scope, long delayMs, h3.c_2 block) {
        i3.j_2.e(scope, "scope");
        action = (a3.i_2) block;
        DebounceState current = this.state;
        if (current != null && current.running) {
            kotlinx.coroutines.Job active = this.job;
            if (active != null && active.isActive()) {
                current.rescanRequested = true;
                return;
            }
        }
        kotlinx.coroutines.Job previous = this.job;
        if (previous != null) {
            previous.cancel((java.util.concurrent.CancellationException) null);
        }
        // The new DebounceState is shared with the DebounceLambda, so the running job and later
        // schedule calls read and write the same running and rescanRequested flags.
        DebounceState next = this.state = new DebounceState();
        this.job = t3.x_2.w(scope, null, null, new DebounceLambda(delayMs, next, this), 3);
    }
}
