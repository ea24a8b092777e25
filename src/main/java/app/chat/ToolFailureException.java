package app.chat;

/**
 * A tool call that failed with a message meant for the model.
 */
public final class ToolFailureException extends RuntimeException {
    public ToolFailureException(String message) {
        super(message);
    }
}
