package app.common;

/**
 * Told when a job ends without an error.
 */
public interface CompletionListener {
    void onComplete();
}
