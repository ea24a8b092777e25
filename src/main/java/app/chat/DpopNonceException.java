/*
 * An IOException built in one of three ways: a message with a cause that a mask can drop, a
 * description of one or two files with a reason, or the fixed message use_dpop_nonce.
 */
package app.chat;

import java.io.File;
import java.io.IOException;

public class DpopNonceException extends IOException {

    public DpopNonceException(String message, String code, Exception cause, int mask) {
        // Bit 8 of mask drops the cause: mask 8 gives a null cause, while mask 0 keeps it.
        super(message, (mask & 8) != 0 ? null : cause);
    }

    public DpopNonceException(File file, File other, String reason) {
        super(describe(file, other, reason));
    }

    public DpopNonceException() {
        super("use_dpop_nonce");
    }

    private static String describe(File file, File other, String reason) {
        StringBuilder builder = new StringBuilder(file.toString());
        if (other != null) {
            builder.append(" -> " + other);
        }
        if (reason != null) {
            builder.append(": ".concat(reason));
        }
        return builder.toString();
    }
}
