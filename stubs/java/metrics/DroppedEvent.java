// Stand-in for Firebase datatransport's LogEventDropped (merged into SqliteEventStoreTask): a count of dropped events.
package metrics;

public final class DroppedEvent {
    public final long count;
    public final DropReason reason;

    public DroppedEvent(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
