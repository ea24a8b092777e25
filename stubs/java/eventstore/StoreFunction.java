// Stand-in for Firebase datatransport's SQLiteEventStore.Function (merged into SqliteEventStoreTask).
package eventstore;

public interface StoreFunction {
    Object apply(Object input);
}
