// Stand-in for Firebase datatransport's EventStoreConfig (merged into SqliteEventStoreTask): size limits of the store.
package eventstore;

public final class StoreLimits {
    public static final StoreLimits DEFAULT = new StoreLimits(10 * 1024 * 1024, 80 * 1024);
    public final long maxBytes;
    public final int maxPayloadBytes;

    public StoreLimits(long maxBytes, int maxPayloadBytes) {
        this.maxBytes = maxBytes;
        this.maxPayloadBytes = maxPayloadBytes;
    }
}
