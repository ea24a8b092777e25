/*
 * Parses one line of Ollama's newline-delimited JSON stream at a time. Each message.content delta
 * is appended to the shared builder and forwarded to the callback. When a line has done set, the
 * finish reason and token counts are stored into the MutableValue cells owned by the caller.
 */
package K1

import kotlinx.serialization.json.JsonObject

internal class OllamaStreamParser(
    private val service: MediaService,
    builder: StringBuilder,
    callback: StreamingCallback?,
    private val doneReason: MutableValue<String?>,
    private val promptTokens: MutableValue<Int?>,
    private val evalTokens: MutableValue<Int?>,
) : ServiceStreamParser(builder, callback) {
    override suspend fun handle(line: String) {
        val trimmed = line.trim()
        if (trimmed.isEmpty()) return
        // Blank lines, unparseable lines and non-object JSON are ignored rather than ending the
        // stream.
        val root = try {
            JsonFields.json.parseToJsonElement(trimmed) as? JsonObject
        } catch (e: Exception) {
            null
        } ?: return
        val delta = (root["message"] as? JsonObject)?.let { JsonFields.stringOr("content", "", it) }.orEmpty()
        if (delta.isNotEmpty()) {
            service.appendText(builder, delta)
            callback?.invoke(delta)
        }
        if (JsonFields.bool(root, "done", false)) {
            doneReason.value = JsonFields.string("done_reason", root) ?: "stop"
            // A missing count keeps the earlier value instead of clearing it.
            promptTokens.value = JsonFields.number("prompt_eval_count", root) ?: promptTokens.value
            evalTokens.value = JsonFields.number("eval_count", root) ?: evalTokens.value
        }
    }
}
