/*
 * Converts a text-to-speech response into a MediaGenerationResult. A Content-Type starting with
 * audio/ means the body is the audio itself, so it is base64-encoded into a single artifact. Any
 * other type is parsed as JSON and handed to service.toResult, with audio/mpeg and mp3 as
 * defaults.
 */
package K1

import java.util.Base64

internal class TtsResponseHandler(
    private val service: MediaService,
    private val messages: List<String>,
    private val config: ResolvedMediaProvider,
) : MediaPostHandler {
    override suspend fun handle(response: HttpResponse): MediaGenerationResult {
        val bytes = service.readBody(response)
        service.recordCall(response.statusCode, bytes, messages)
        // The header is lowercased so that AUDIO/WAV also matches. A missing header becomes "" and
        // takes the JSON path.
        val contentType = response.header("Content-Type")?.lowercase().orEmpty()
        if (contentType.startsWith("audio/")) {
            // For example, "audio/wav;rate=24000" gives the mime "audio/wav", which leads to the
            // extension wav.
            val mime = contentType.substringBefore(';').trim().ifEmpty { "audio/mpeg" }
            // Any mime without wav in it, including audio/mpeg, is named with the .mp3 extension.
            val extension = if ("wav" in mime) "wav" else "mp3"
            return MediaGenerationResult(
                true,
                null,
                OutputKind.TTS,
                config.config.id,
                config.config.source,
                listOf(
                    MediaArtifact(
                        mime,
                        Base64.getEncoder().encodeToString(bytes),
                        null,
                        "tts-1.$extension",
                        emptyMap<String, String>(),
                    ),
                ),
                false,
                null,
            )
        }
        val json = service.parseJson(bytes, "generic TTS")
        return service.toResult(json, config, OutputKind.TTS, "audio/mpeg", "mp3")
    }
}
