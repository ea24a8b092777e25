package K1

import okhttp3.Response

internal suspend fun MediaService.pollMedia(call: Response, jobs: Collection<MediaJobTriple>): MediaGenerationResult {
    val payload = pollJob(call)
    // Artifacts are stored with the HTTP status before the payload is decoded into the result.
    storeArtifacts(call.code, payload, jobs)
    return decodeResult(payload, "async poll")
}
