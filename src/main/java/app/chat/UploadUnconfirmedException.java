package app.chat;

/**
 * An upload whose outcome is not known: the server may have taken the bytes before the failure, so
 * the user is sent to the file list to check rather than told it failed.
 */
public final class UploadUnconfirmedException extends Exception {
    public UploadUnconfirmedException(String message) {
        super(message);
    }
}
