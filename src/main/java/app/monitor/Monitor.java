package app.monitor;

/**
 * Observer shared by the runners of one store.
 */
public interface Monitor {
}
