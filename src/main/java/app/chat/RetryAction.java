package app.chat;

/**
 * What a failed API request does next: nothing, refresh the access token, or retry with the
 * server's new DPoP nonce.
 */
public enum RetryAction {
    NONE,
    RETRY_NONCE,
    REFRESH_TOKEN
}
