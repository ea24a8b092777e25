/*
 * An unchecked SecurityException subtype that carries only a message.
 */
package oauth;

public final class SecurityViolationException extends SecurityException {
    public SecurityViolationException(String message) {
        super(message);
    }
}
