package K1

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import okhttp3.Response

/**
 * SSE: Gemini streaming. Reads chunks, emits text deltas, and captures
 * `usageMetadata` (promptTokenCount / candidatesTokenCount) and `finishReason`.
 *
 * When not streaming, or for a non-2xx or non-SSE response, the body is read, its status is
 * checked (error text has the secrets in [acceptedStatuses] cut out), and the bytes are parsed via
 * [parseGeminiMessage].
 */
internal suspend fun AccountStore.readGeminiStream(
    response: Response,
    onTextDelta: (suspend (String) -> Unit)?,
    model: String,
    acceptedStatuses: List<String>,
    stream: Boolean,
): DirectChatResult {
    val contentType = response.header("Content-Type")?.lowercase().orEmpty()
    // Streaming is read only for a 2xx SSE reply. Any other reply falls back to whole-body
    // handling, so its status is still checked.
    if (!stream || !(response.code in 200..299 && contentType.contains("text/event-stream"))) {
        val body = readBodyBytes(response)
        ensureAccepted(response.code, body, acceptedStatuses)
        return parseGeminiMessage(body, model, onTextDelta)
    }

    val deltaBuilder = StringBuilder()
    var finishReason: String? = null
    var inputTokens: Int? = null
    var outputTokens: Int? = null

    streamSse(response) { dataPayload ->
        val trimmed = dataPayload.trim()
        if (!trimmed.startsWith("data:")) return@streamSse
        val payload = trimmed.substringAfter("data:").trim()
        if (payload.isEmpty()) return@streamSse
        // A malformed or non-object payload drops only that chunk.
        val chunk = try {
            JsonFields.json.parseToJsonElement(payload) as? JsonObject
        } catch (e: Exception) {
            null
        } ?: return@streamSse
        val delta = extractText(chunk)
        if (delta.isNotEmpty()) {
            appendText(deltaBuilder, delta)
            onTextDelta?.invoke(delta)
        }
        // finishReason comes from candidates[0]; token counts from usageMetadata.
        val candidate = (chunk["candidates"] as? JsonArray)?.firstOrNull() as? JsonObject
        // Chunks without a finishReason leave the earlier value in place, so the last reported one
        // wins.
        candidate?.let { JsonFields.getStringOrNull("finishReason", it) }
            ?.let { finishReason = it }
        val usage = chunk["usageMetadata"] as? JsonObject
        if (usage != null) {
            // Each field is overwritten per chunk, so the last usageMetadata seen sets the
            // returned counts.
            JsonFields.getInt("promptTokenCount", usage)?.let { inputTokens = it }
            JsonFields.getInt("candidatesTokenCount", usage)?.let { outputTokens = it }
        }
    }

    return DirectChatResult(deltaBuilder.toString(), model, finishReason, inputTokens, outputTokens)
}
