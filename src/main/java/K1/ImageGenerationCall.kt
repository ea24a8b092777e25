/*
 * Parses an image generation reply into a MediaGenerationResult of kind IMAGE. The body is read,
 * logged and parsed as a JSON object. Each entry of its data array becomes an artifact if it has a
 * non-blank b64_json value or a URL that passes UrlValidator.
 */
package K1

import app.chat.DpopNonceException
import http.HttpResponse
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

internal suspend fun imageGenerationCall(
    store: AccountStore,
    filters: List<Any>,
    provider: ResolvedMediaProvider,
    model: String,
    response: HttpResponse,
): MediaGenerationResult {
    val bodyBytes = store.readBody(response)
    store.logResponse(response.statusCode, bodyBytes, filters)
    val root = store.parseJsonObject(bytes = bodyBytes, errorContext = "OpenAI images")
    // If the data field is missing or is not an array, DpopNonceException is thrown with code
    // invalid_response.
    val data = root["data"] as? JsonArray ?: throw DpopNonceException("Invalid OpenAI images response: missing data", "invalid_response", null, 12)
    val artifacts = mutableListOf<MediaArtifact>()
    data.forEachIndexed { index, element ->
        val item = element as? JsonObject
        if (item != null) {
            val base64 = item.optString("b64_json")?.takeIf { it.isNotBlank() }
            // URLs rejected by the validator are dropped
            val url = item.optString("url")?.takeIf { it.isNotBlank() }?.let {
                try {
                    UrlValidator.validateUrl(it)
                    it
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            // Entries that are not objects, or that have neither payload, are skipped, but names
            // still use the original index. For example, if only entries 0 and 2 are kept, they
            // are named image-1.png and image-3.png.
            if (base64 != null || url != null) {
                artifacts += MediaArtifact(
                    "image/png",
                    base64,
                    url,
                    "image-${index + 1}.png",
                    mapOf("model" to model),
                )
            }
        }
    }
    return MediaGenerationResult(
        true,
        null,
        OutputKind.IMAGE,
        provider.config.id,
        provider.config.source,
        artifacts,
        false,
        null,
    )
}
