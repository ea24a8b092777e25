/*
 * Enum with three retry reasons: NONE, DPOP_NONCE and TOKEN_REFRESH.
 */
package app.chat;

public enum AuthRetryReason {
    NONE,
    DPOP_NONCE,
    TOKEN_REFRESH
}
