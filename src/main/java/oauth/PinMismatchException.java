/*
 * Signals a failed certificate pin check as an SSLPeerUnverifiedException, so handlers for that
 * type also catch it.
 */
package oauth;

import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Thrown when certificate pinning fails.
 */
public final class PinMismatchException extends SSLPeerUnverifiedException {
    public PinMismatchException(String message, String host, List chain, Set expectedPins) {
        super(message);
    }
}
