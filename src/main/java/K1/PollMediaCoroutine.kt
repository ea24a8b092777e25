package K1

import okhttp3.Response

internal suspend fun MediaService.pollMedia(call: Response, jobs: List<String>): MediaGenerationResult {
    val payload = readBodyBytes(call)
    // The HTTP status is checked (secrets cut from the error text) before the payload is decoded.
    ensureAccepted(call.code, payload, jobs)
    return decodeResult(payload, "async poll")
}
