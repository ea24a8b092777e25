/*
 * An IOException subtype carrying only a message, which is passed straight to the IOException
 * constructor.
 */
package app.chat;

import java.io.IOException;

public final class SessionIoException extends IOException {

    public SessionIoException(final String s) {
        super(s);
    }
}
