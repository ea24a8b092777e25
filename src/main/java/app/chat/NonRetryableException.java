package app.chat;

/**
 * A command failure that must not be retried, because the remote side may already have run it.
 */
public final class NonRetryableException extends RuntimeException {
    public NonRetryableException(String message) {
        super(message);
    }
}
