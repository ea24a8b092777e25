package app.runner;

import app.limit.Limiter;
import app.monitor.Monitor;
import app.queue.TaskQueue;

/**
 * Runs queued tasks against one store under a concurrency limit.
 */
public final class Runner {
    public final TaskQueue queue;
    public final Limiter limiter;
    public final RunnerOptions options;
    public final RunnerStore store;
    public final Monitor monitor;

    public Runner(TaskQueue queue, Limiter limiter, RunnerOptions options, RunnerStore store, Monitor monitor) {
        this.queue = queue;
        this.limiter = limiter;
        this.options = options;
        this.store = store;
        this.monitor = monitor;
    }
}
