/*
 * An IOException that also keeps the integer status code passed with its message.
 */
package app.chat;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public final int statusCode;

    public HttpStatusException(int statusCode, String message) {
        super(message);
        i3.j_2.e(message, "message");
        this.statusCode = statusCode;
    }
}
