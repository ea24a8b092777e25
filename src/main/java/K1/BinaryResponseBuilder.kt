package K1

import okhttp3.Response

/**
 * Reads a raw binary response. No SSE/JSON unwrap — just check the status (error text has the
 * secrets in [acceptedStatuses] cut out) and return the lowercased content type (empty when
 * absent) with the bytes.
 */
internal suspend fun AccountStore.buildBinaryResponse(
    response: Response,
    acceptedStatuses: List<String>,
): Pair<String, ByteArray> {
    val body = readBodyBytes(response)
    ensureAccepted(response.code, body, acceptedStatuses)
    // Unlike the TTS path, parameters such as `; charset=` are kept. Only case is normalized.
    val mimeType = response.header("Content-Type")?.lowercase().orEmpty()
    return mimeType to body
}
