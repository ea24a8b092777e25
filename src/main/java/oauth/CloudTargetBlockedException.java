/*
 * IOException whose message includes the blocked target string.
 */
package oauth;

import java.io.IOException;

public final class CloudTargetBlockedException extends IOException {
    public CloudTargetBlockedException(String target) {
        super("Zero-Cloud Guard blocked Acme cloud target: " + target);
    }
}
