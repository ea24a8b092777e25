/*
 * Wraps a speech synthesis reply as a single TTS artifact, where the logged body bytes are the
 * audio and are Base64-encoded into the artifact.
 */
package K1

import http.HttpResponse
import java.util.Base64

internal suspend fun speechSynthesisCall(
    store: AccountStore,
    filters: List<Any>,
    provider: ResolvedMediaProvider,
    model: String,
    response: HttpResponse,
): MediaGenerationResult {
    val bodyBytes = store.readBody(response)
    store.logResponse(response.statusCode, bodyBytes, filters)
    
    // For TTS, the response body IS the audio
    val mimeType = response.header("Content-Type")
        ?.substringBefore(';')
        ?.trim()
        ?.takeIf { it.isNotEmpty() }
        ?: "audio/mpeg"
    val base64 = Base64.getEncoder().encodeToString(bodyBytes)
    
    // The artifact uses the Content-Type without its parameters, for example audio/wav from
    // "audio/wav; rate=24000", or audio/mpeg when the header is absent or empty.
    val artifacts = listOf(MediaArtifact(
        mimeType,
        base64,
        null,
        "speech-1.$model",
        emptyMap<String, String>(),
    ))

    return MediaGenerationResult(
        true,
        null,
        OutputKind.TTS,
        provider.config.id,
        provider.config.source,
        artifacts,
        false,
        null,
    )
}
