// Stand-in for Firebase datatransport's LogSourceMetrics (merged into SqliteEventStoreTask): drops of one log source.
package metrics;

import java.util.List;

public final class LogEventBatch {
    public final List<DroppedEvent> dropped;
    public final String logSource;

    public LogEventBatch(List<DroppedEvent> dropped, String logSource) {
        this.dropped = dropped;
        this.logSource = logSource;
    }
}
