// Stand-in for Firebase datatransport's ClientMetrics (merged into SqliteEventStoreTask): the store's metrics report.
package metrics;

import java.util.List;

public final class EventStoreMetrics {
    public final GlobalLogState window;
    public final List<LogEventBatch> logSources;
    public final StorageSnapshot globalMetrics;
    public final String appNamespace;

    public EventStoreMetrics(GlobalLogState window, List<LogEventBatch> logSources, StorageSnapshot globalMetrics, String appNamespace) {
        this.window = window;
        this.logSources = logSources;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
