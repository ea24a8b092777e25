// Stand-in for Play services' com.google.android.gms.tasks.SuccessContinuation (merged into SqliteEventStoreTask).
package tasks;

public interface TaskContinuation {
    PendingTask handleMessage(Object value);
}
