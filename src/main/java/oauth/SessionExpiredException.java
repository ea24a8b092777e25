package oauth;

import java.io.IOException;

/**
 * The signed-in session can no longer be refreshed; the user has to sign in again.
 */
public final class SessionExpiredException extends IOException {
    public SessionExpiredException(String message) {
        super(message);
    }
}
