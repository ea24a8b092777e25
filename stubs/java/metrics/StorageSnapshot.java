// Stand-in for Firebase datatransport's GlobalMetrics (merged into SqliteEventStoreTask): the storage use.
package metrics;

public final class StorageSnapshot {
    public final StorageUsage storage;

    public StorageSnapshot(StorageUsage storage) {
        this.storage = storage;
    }
}
