/*
 * Coalesces refresh requests: requestRefresh always sets requested but launches a new RefreshJob
 * only while scheduled is false. Both flags are written under the instance lock, and a
 * DeviceAction with code 13 is attached to each launched job's completion.
 */
package app.chat;

import app.actions.DeviceAction;

public final class RefreshDebouncer {
    public static final RefreshDebouncerCompanion Companion = new RefreshDebouncerCompanion();
    public boolean requested;
    public boolean scheduled;

    // Marks a refresh as requested and starts a delayed job unless one is already scheduled
    public static void requestRefresh(RefreshDebouncer refreshDebouncer, kotlinx.coroutines.CoroutineScope scope, h3.c_2 onRefresh) {
        refreshDebouncer.getClass();
        i3.j_2.e(scope, "scope");
        // For three quick calls, the first sets both flags and launches, and the next two only set
        // requested and return; the launch itself happens after the lock is released.
        synchronized (refreshDebouncer) {
            refreshDebouncer.requested = true;
            if (refreshDebouncer.scheduled) {
                return;
            }
            refreshDebouncer.scheduled = true;
        }
        t3.x_2.w(scope, null, null, new RefreshJob(500L, refreshDebouncer, onRefresh), 3).invokeOnCompletion((kotlin.jvm.functions.Function1) new DeviceAction(13, refreshDebouncer));
    }
}
