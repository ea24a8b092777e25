// Stand-in for Firebase datatransport's DefaultScheduler (merged into SqliteEventStoreTask): stores an event, then asks
// the work scheduler to upload it.
package upload;

import transport.EventContext;

public final class EventDispatch {
    /** Schedules the upload of a context's events. */
    public interface Scheduler {
        void schedule(EventContext context, int attempt, boolean force);
    }

    public final Object eventStore;
    public final Scheduler scheduler;

    public EventDispatch(Object eventStore, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
