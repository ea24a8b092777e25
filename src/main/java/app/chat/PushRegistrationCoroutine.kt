/*
 * Deletes this device's FCM push registration. It handles DPoP nonce challenges and at most one
 * access-token refresh. A forced token refresh comes first. Each attempt then sends an
 * authenticated DELETE and reads the response once. From that response it decides to retry with a
 * new nonce, to refresh the token and retry, to throw, or to return an empty JSON object.
 */
package app.chat

import kotlinx.serialization.json.JsonObject

internal suspend fun ApiClient.unregisterPush(): JsonObject {
    refreshTokenIfNeeded(force = true)
    var didRefresh = false
    var dpopNonceRetries = 0
    // Up to four attempts: retried after a DPoP nonce challenge or once after refreshing an expired access token.
    repeat(4) { attempt ->
        val expectedAccessToken = accessToken
        val request = request("notifications/devices?provider=fcm", "DELETE", null, true).first
        var failedCode = 0
        var failedMessage: String? = null
        // Only the first three attempts may retry; on the fourth, any non-success response throws.
        val retryDpopNonce = attempt < 3
        var retryAfterDpopNonce = false
        var retryAfterRefresh = false
        client.newCall(request).execute().use { response ->
            val nonce = dpopNonce(response)
            val responseBody = response.body?.bytes() ?: ByteArray(0)
            if (retryDpopNonce && useFirstSuccessful(response, responseBody, nonce, dpopNonceRetries, true)) {
                retryAfterDpopNonce = true
            } else if (retryDpopNonce && !didRefresh && tokenRefresher != null && isTokenExpired(
                    response = response,
                    responseBody = responseBody,
                    requestAuthenticated = true,
                )
            ) {
                // The code and message are kept so they can be thrown if the refresh fails.
                retryAfterRefresh = true
                failedCode = response.code
                failedMessage = parseErrorCode(responseBody)
            } else if (!response.isSuccessful) {
                throw HttpStatusException(response.code, parseErrorCode(responseBody) ?: "撤销通知注册失败（${response.code}）")
            }
        }
        if (retryAfterDpopNonce) {
            dpopNonceRetries += 1
            // Ends only this attempt and moves on to the next.
            return@repeat
        }
        // With no retry requested, the response succeeded.
        if (!retryAfterRefresh) return JsonObject(linkedMapOf())
        // Refreshes against the token captured before this attempt; a null result throws the
        // recorded failure.
        if (refreshAccessToken(expectedAccessToken) == null) {
            throw HttpStatusException(failedCode, failedMessage ?: "撤销通知注册失败（$failedCode）")
        }
        // After a refresh the nonce count starts over, and no second refresh is allowed.
        didRefresh = true
        dpopNonceRetries = 0
    }
    return JsonObject(linkedMapOf())
}
