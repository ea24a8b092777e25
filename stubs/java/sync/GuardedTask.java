// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection (merged into SqliteEventStoreTask).
package sync;

public interface GuardedTask {
    Object storeEvent();
}
