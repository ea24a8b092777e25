/*
 * Turns an HTTP reply from a responses endpoint into a DirectChatResult. It streams only when
 * streaming was requested and the reply is a 2xx event stream. In that case data lines are parsed
 * as JSON events: output_text delta events supply the text and the onDelta calls, and a
 * response.completed event supplies token usage. Any other reply is read, logged and passed to
 * parseResponsesResponse.
 */
package K1

import http.HttpResponse
import kotlinx.serialization.json.JsonObject

internal suspend fun responsesCall(
    store: AccountStore,
    response: HttpResponse,
    onDelta: (suspend (String) -> Unit)?,
    model: String,
    filters: List<Any>,
    streaming: Boolean,
): DirectChatResult {
    val contentType = response.header("Content-Type")?.lowercase().orEmpty()
    val shouldStream = streaming &&
        response.statusCode in 200..299 &&
        contentType.contains("text/event-stream")
    if (shouldStream) {
        val text = StringBuilder()
        var responseId: Int? = null
        var outputTokens: Int? = null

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
            // Event types other than the two handled below are ignored.
            val type = event.string("type")
            if (type == "response.output_text.delta") {
                val delta = event.string("delta")
                if (delta.isNotEmpty()) {
                    store.appendDelta(text, delta)
                    onDelta?.invoke(delta)
                }
            } else if (type == "response.completed") {
                val resp = event["response"] as? JsonObject
                val usage = resp?.get("usage") as? JsonObject
                // The input_tokens value from the completed response's usage is kept in
                // responseId, which becomes the fourth DirectChatResult argument.
                responseId = usage?.optInt("input_tokens") ?: responseId
                outputTokens = usage?.optInt("output_tokens") ?: outputTokens
            }
        }
        // The streamed result keeps the requested model and reports the finish reason completed,
        // whatever events arrived.
        return DirectChatResult(text.toString(), model, "completed", responseId, outputTokens)
    }
    val bodyBytes = store.readBody(response)
    store.logResponse(response.statusCode, bodyBytes, filters)
    return store.parseResponsesResponse(bodyBytes, model, onDelta)
}
