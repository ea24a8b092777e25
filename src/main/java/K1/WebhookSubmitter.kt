package K1

import okhttp3.Response

/**
 * Handles the async webhook submit path: reads the body, checks the status (error text has the
 * secrets in [acceptedStatuses] cut out), and decodes the body as the submit result.
 */
internal suspend fun AccountStore.submitWebhook(
    response: Response,
    acceptedStatuses: List<String>,
): MediaGenerationResult {
    val body = readBodyBytes(response)
    // The status is checked before the body is decoded as a submit result.
    ensureAccepted(response.code, body, acceptedStatuses)
    return decodeResult(body, "async webhook submit")
}
