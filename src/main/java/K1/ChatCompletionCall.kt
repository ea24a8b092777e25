/*
 * Turns an HTTP reply from a chat completions endpoint into a DirectChatResult. It streams only
 * when streaming was requested and the reply is a 2xx server-sent event stream. In that case each
 * data line is parsed as a JSON chunk, text deltas are appended and passed to onDelta as they
 * arrive, and the model, finish reason and token counts are gathered from the chunks. Any other
 * reply is read in full, passed to logResponse with the filters, and handed to parseChatResponse.
 */
package K1

import http.HttpResponse
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

internal suspend fun chatCompletionCall(
    store: AccountStore,
    response: HttpResponse,
    onDelta: (suspend (String) -> Unit)?,
    model: String,
    filters: List<Any>,
    streaming: Boolean,
): DirectChatResult {
    val contentType = response.header("Content-Type")?.lowercase().orEmpty()
    // An error status or a content type other than an event stream uses the full-body path even
    // when streaming is true, so error bodies still reach logResponse.
    val shouldStream = streaming &&
        response.statusCode in 200..299 &&
        contentType.contains("text/event-stream")
    if (shouldStream) {
        val text = StringBuilder()
        var inputTokens: Int? = null
        var outputTokens: Int? = null
        var finishReason: String? = null
        var finalModel = model
        store.parseStream(response) { line ->
            val trimmed = line.trim()
            if (!trimmed.startsWith("data:")) return@parseStream
            val data = trimmed.removePrefix("data:").trim()
            if (data.isEmpty() || data == "[DONE]") return@parseStream
            val event = try {
                JsonFields.json.parseToJsonElement(data) as? JsonObject
            } catch (e: Exception) {
                null
            } ?: return@parseStream
            // Later events overwrite earlier ones, so the last non-blank model and finish reason win.
            event.optString("model")?.takeIf { it.isNotBlank() }?.let { finalModel = it }
            val choice = (event["choices"] as? JsonArray)?.firstOrNull() as? JsonObject
            val delta = (choice?.get("delta") as? JsonObject)?.string("content").orEmpty()
            if (delta.isNotEmpty()) {
                store.appendDelta(text, delta)
                onDelta?.invoke(delta)
            }
            val usage = event["usage"] as? JsonObject
            // The Elvis operator keeps the earlier count when a chunk has no usage object or lacks
            // the field.
            inputTokens = usage?.optInt("prompt_tokens") ?: inputTokens
            outputTokens = usage?.optInt("completion_tokens") ?: outputTokens
            choice?.optString("finish_reason")?.takeIf { it.isNotBlank() }?.let { finishReason = it }
        }
        return DirectChatResult(text.toString(), finalModel, finishReason, inputTokens, outputTokens)
    }
    val bodyBytes = store.readBody(response)
    store.logResponse(response.statusCode, bodyBytes, filters)
    return store.parseChatResponse(bodyBytes, model, onDelta)
}
