/*
 * Checked exception for enrollment and DPoP failures, with an optional Code; the constructor
 * taking an int flag decides whether the cause is kept.
 */
package oauth;

import com.google.android.gms.common.api.Status;

public class AttestationException extends Exception {
    /** What kind of failure stopped the enrollment. */
    public enum Code {
        INVALID_CONFIGURATION,
        ATTESTATION_FAILED
    }

    /** The failure kind, when the thrower named one. */
    public Code code;

    public AttestationException(Code code, String str, String errorCode) {
        this(str, errorCode, (Throwable) null);
        // Only this constructor sets code; every other constructor leaves it null.
        this.code = code;
    }

    public AttestationException(String str, String code, Throwable th) {
        super(str, th);
    }

    public AttestationException(String str, Exception e, int i) {
        // Bit 4 of i drops the cause: i = 6 gives 6 & 4 = 4 and no cause, while i = 2 gives 0 and
        // keeps e.
        this(str, "dpop_failed", (i & 4) != 0 ? null : e);
    }

    public AttestationException(int i, String str, String str2) {
        super(str, null);
    }

    public AttestationException(Status status) {
        // The message is "code: message", e.g. status code 8 with no message gives "8: ".
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
    }

    public AttestationException(String str) {
        super(str);
    }

    public AttestationException(String str, Throwable th) {
        super(str, th);
    }
}
