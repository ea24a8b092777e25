package K1

import kotlinx.serialization.json.JsonObject
import okhttp3.Response

/**
 * SSE: Anthropic Messages streaming. Reads event lines (`data: {...}`), concatenates
 * `content_block_delta` text deltas, and captures `stop_reason` / input & output token
 * usage from `message_start` / `message_delta`.
 *
 * When not streaming, or for a non-2xx or non-SSE response, the body is read, its status is
 * checked (error text has the secrets in [acceptedStatuses] cut out), and the bytes are parsed via
 * [parseMessage].
 */
internal suspend fun AccountStore.readAnthropicStream(
    response: Response,
    onTextDelta: (suspend (String) -> Unit)?,
    model: String,
    acceptedStatuses: List<String>,
    stream: Boolean,
): DirectChatResult {
    val contentType = response.header("Content-Type")?.lowercase().orEmpty()
    // Streaming is read only for a 2xx SSE reply. An error or JSON reply to a streaming request
    // falls back to whole-body handling, so its status is still checked.
    if (!stream || !(response.code in 200..299 && contentType.contains("text/event-stream"))) {
        val body = readBodyBytes(response)
        ensureAccepted(response.code, body, acceptedStatuses)
        return parseMessage(body, model, onTextDelta)
    }

    val deltaBuilder = StringBuilder()
    var stopReason: String? = null
    var promptTokens: Int? = null
    var outputTokens: Int? = null

    streamSse(response) { dataPayload ->
        val trimmed = dataPayload.trim()
        // Lines without a `data:` prefix, such as `event:` names, carry nothing this reader uses.
        if (!trimmed.startsWith("data:")) return@streamSse
        val payload = trimmed.substringAfter("data:").trim()
        if (payload.isEmpty()) return@streamSse
        // A malformed or non-object payload drops only that event, not the whole stream.
        val chunk = try {
            JsonFields.json.parseToJsonElement(payload) as? JsonObject
        } catch (e: Exception) {
            null
        } ?: return@streamSse
        when (JsonFields.getString("type", "", chunk)) {
            "content_block_delta" -> {
                val delta = chunk["delta"] as? JsonObject
                val text = if (delta != null) JsonFields.getString("text", "", delta) else ""
                if (text.isNotEmpty()) {
                    appendText(deltaBuilder, text)
                    onTextDelta?.invoke(text)
                }
            }
            "message_start" -> {
                val message = chunk["message"] as? JsonObject
                val usage = message?.get("usage") as? JsonObject
                // Keeps the earlier value when this event has no usage.
                promptTokens = usage?.let { JsonFields.getInt("input_tokens", it) } ?: promptTokens
            }
            "message_delta" -> {
                chunk["delta"]?.let { delta ->
                    if (delta is JsonObject) {
                        JsonFields.getStringOrNull("stop_reason", delta)?.let { stopReason = it }
                    }
                }
                val usage = chunk["usage"] as? JsonObject
                // Overwritten only when present, so the last reported output count wins.
                usage?.let { JsonFields.getInt("output_tokens", it) }?.let { outputTokens = it }
            }
        }
    }

    // Token counts and stop reason stay null when no event reported them.
    return DirectChatResult(deltaBuilder.toString(), model, stopReason, promptTokens, outputTokens)
}
