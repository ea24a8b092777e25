package app.runner;

/**
 * Store a Runner works on.
 */
public interface RunnerStore {
}
