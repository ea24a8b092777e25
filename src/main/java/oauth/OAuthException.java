package oauth;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthException extends Exception {
    public final String errorCode;
    public final Integer statusCode;

    /**
     * Bits of defaultMask replace arguments: 2 sets errorCode to "oauth_failed", 4 sets statusCode
     * to null, 8 drops the cause. Example: 14 applies all three.
     */
    // The shorter forms Kotlin callers use; the arguments they leave out take the defaults above.
    public OAuthException(String message) {
        this(message, null, null, null, 14);
    }

    public OAuthException(String message, String errorCode) {
        this(message, errorCode, null, null, 12);
    }

    public OAuthException(String message, String errorCode, Integer statusCode) {
        this(message, errorCode, statusCode, null, 8);
    }

    public OAuthException(String message, String errorCode, Integer statusCode, Exception cause) {
        this(message, errorCode, statusCode, cause, 0);
    }

    public OAuthException(String message, String errorCode, Integer statusCode, Exception cause, int defaultMask) {
        super(message, (defaultMask & 8) != 0 ? null : cause);
        String string = (defaultMask & 2) != 0 ? "oauth_failed" : errorCode;
        Integer n = (defaultMask & 4) != 0 ? null : statusCode;
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(string, "code");
        this.errorCode = string;
        this.statusCode = n;
    }
}
