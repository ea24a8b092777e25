/*
 * Handles an Ollama chat response in one of two modes. When streaming is requested and the status
 * is 2xx, lines go to an OllamaStreamParser that writes into the StringBuilder and MutableValue
 * cells created here. Those cells are read only after streamLines returns. Otherwise the whole
 * body is read, recorded and parsed as a single JSON object.
 */
package K1

import kotlinx.serialization.json.JsonObject

internal class OllamaChatHandler(
    private val service: MediaService,
    private val stream: Boolean,
    private val callback: StreamingCallback?,
    private val messages: List<String>,
    private val defaultModel: String,
) : ServiceResponseHandler {
    override suspend fun handle(response: HttpResponse): DirectChatResult {
        // A non-2xx status falls through to the buffered path even when streaming, so the error
        // body is recorded and parsed. The streaming path never calls recordCall.
        if (stream && response.statusCode in 200..299) {
            val content = StringBuilder()
            val promptTokens = MutableValue<Int?>(null)
            val evalTokens = MutableValue<Int?>(null)
            val doneReason = MutableValue<String?>(null)
            service.streamLines(
                response,
                OllamaStreamParser(
                    service,
                    content,
                    callback,
                    doneReason,
                    promptTokens,
                    evalTokens,
                ),
            )
            // The model is always defaultModel here because the parser captures none. doneReason
            // stays null if no line had done set to true.
            return DirectChatResult(
                content.toString(),
                defaultModel,
                doneReason.value,
                promptTokens.value,
                evalTokens.value,
            )
        }
        val bytes = service.readBody(response)
        service.recordCall(response.statusCode, bytes, messages)
        val json = service.parseJson(bytes, "Ollama")
        // A missing message or content yields "". The callback fires once with the whole text, and
        // not at all when the text is empty.
        val content = (json["message"] as? JsonObject)?.let { JsonFields.stringOr("content", "", it) }.orEmpty()
        if (content.isNotEmpty()) callback?.invoke(content)
        // done_reason defaults to "stop" on this path, while the streaming path can leave it null.
        return DirectChatResult(
            content,
            JsonFields.string("model", json) ?: defaultModel,
            JsonFields.string("done_reason", json) ?: "stop",
            JsonFields.number("prompt_eval_count", json),
            JsonFields.number("eval_count", json),
        )
    }
}
