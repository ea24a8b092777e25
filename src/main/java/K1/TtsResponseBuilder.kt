package K1

import java.util.Base64
import okhttp3.Response

/**
 * Builds a TTS result from a binary audio response (e.g. ElevenLabs). Reads the
 * body bytes directly — no SSE/JSON unwrap — base64-encodes them as an audio artifact, and
 * records the [voiceId] as metadata.
 *
 * The status is checked before the result is built; [acceptedStatuses] are cut out of the error text.
 */
internal suspend fun AccountStore.buildTtsResponse(
    response: Response,
    acceptedStatuses: List<String>,
    resolved: ResolvedMediaProvider,
    voiceId: String,
): MediaGenerationResult {
    val body = readBodyBytes(response)
    ensureAccepted(response.code, body, acceptedStatuses)
    // Parameters such as `; charset=` are dropped. A missing or blank header becomes audio/mpeg.
    val contentType = response.header("Content-Type")
        ?.substringBefore(';')?.trim()?.takeIf { it.isNotEmpty() }
        ?: "audio/mpeg"

    val provider = resolved.config
    val bytes = body
    // The whole body is held in memory, and base64 adds a third: 3000 bytes become 4000
    // characters.
    val encoded = Base64.getEncoder().encodeToString(bytes)
    return MediaGenerationResult(
        true,
        null,
        OutputKind.TTS,
        provider.id,
        provider.source,
        listOf(
            MediaArtifact(
                contentType,
                encoded,
                null,
                "elevenlabs-1.mp3",
                mapOf("voice_id" to voiceId),
            ),
        ),
        false,
        null,
    )
}
