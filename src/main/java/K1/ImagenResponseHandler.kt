/*
 * Turns an image-generation HTTP response into a MediaGenerationResult. The body is read, recorded
 * with the request messages, parsed as JSON, and then scanned for base64 image payloads in either
 * the predictions or the candidates array. Each payload becomes one MediaArtifact tagged with the
 * model name. Entries without a non-blank payload are skipped, so the artifact list can come back
 * empty.
 */
package K1

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

internal class ImagenResponseHandler(
    private val service: MediaService,
    private val messages: List<String>,
    private val config: ResolvedMediaProvider,
    private val model: String,
) : MediaPostHandler {
    override suspend fun handle(response: HttpResponse): MediaGenerationResult {
        val bytes = service.readBody(response)
        // recordCall runs before parseJson, so the raw bytes are recorded whatever the parse does.
        service.recordCall(response.statusCode, bytes, messages)
        val json = service.parseJson(bytes, "Google Imagen")
        val artifacts = mutableListOf<MediaArtifact>()
        val predictions = json["predictions"] as? JsonArray
        val candidates = json["candidates"] as? JsonArray
        // Imagen "predictions" take precedence; Gemini-style "candidates" are only read when they are absent.
        if (predictions != null) {
            // The file name comes from the array index, not from a count of accepted entries. If
            // prediction 0 has no bytesBase64Encoded, the first artifact is named imagen-2.png.
            predictions.forEachIndexed { index, value ->
                val data = value as? JsonObject ?: return@forEachIndexed
                val encoded = JsonFields.string("bytesBase64Encoded", data)?.takeIf { it.isNotBlank() } ?: return@forEachIndexed
                artifacts += MediaArtifact(
                    JsonFields.string("mimeType", data) ?: "image/png",
                    encoded,
                    null,
                    "imagen-${index + 1}.png",
                    mapOf("model" to model),
                )
            }
        } else if (candidates != null) {
            candidates.forEachIndexed { index, value ->
                val parts = ((value as? JsonObject)?.get("content") as? JsonObject)?.get("parts") as? JsonArray ?: return@forEachIndexed
                parts.forEach { part ->
                    val inline = (part as? JsonObject)?.get("inlineData") as? JsonObject ?: return@forEach
                    val encoded = JsonFields.string("data", inline)?.takeIf { it.isNotBlank() } ?: return@forEach
                    artifacts += MediaArtifact(
                        JsonFields.string("mimeType", inline) ?: "image/png",
                        encoded,
                        null,
                        "imagen-${index + 1}.png",
                        mapOf("model" to model),
                    )
                }
            }
        }
        // The result is built the same way whether or not any artifact was found.
        return MediaGenerationResult(
            true,
            null,
            OutputKind.IMAGE,
            config.config.id,
            config.config.source,
            artifacts,
            false,
            null,
        )
    }
}
