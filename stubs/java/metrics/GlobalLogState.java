// Stand-in for Firebase datatransport's TimeWindow (merged into SqliteEventStoreTask): start and end of a metrics window.
package metrics;

public final class GlobalLogState {
    public final long startMs;
    public final long endMs;

    public GlobalLogState(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
