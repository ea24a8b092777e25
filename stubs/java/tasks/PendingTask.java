// Stand-in name for Play services' com.google.android.gms.tasks.Task, as a continuation merged into
// SqliteEventStoreTask returns it.
package tasks;

public abstract class PendingTask<TResult> extends com.google.android.gms.tasks.Task<TResult> {
}
