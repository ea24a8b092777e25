package app.chat;

/**
 * The state of one debounced pass: whether its block is running, and whether another request came
 * in while it ran, so the pass runs once more.
 */
public final class DebounceState {
    public volatile boolean running;
    public volatile boolean rescanRequested;
}
