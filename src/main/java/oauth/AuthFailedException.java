package oauth;

import java.io.IOException;

/**
 * The server rejected the request's credentials.
 */
public final class AuthFailedException extends IOException {
    public AuthFailedException(String message) {
        super(message);
    }
}
