package app.queue;

/**
 * Queue a Runner takes its tasks from; each Runner gets its own.
 */
public final class TaskQueue {
}
