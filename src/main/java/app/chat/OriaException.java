/*
 * An IOException subtype that carries only a message, with no cause.
 */
package app.chat;

import java.io.IOException;

public final class OriaException extends IOException {
    public OriaException(String message) {
        super(message);
    }
}
