/*
 * Parses server-sent-event lines of an OpenAI-style chat stream. Only lines starting with data:
 * are used, and their payload is decoded as JSON. Model, usage counts and finish reason are
 * written into caller-owned MutableValue cells whenever they appear, with later values overwriting
 * earlier ones. Text from the first choice is appended to the builder and sent to the callback.
 */
package K1

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

private class OpenAiStreamParser(
    private val service: MediaService,
    builder: StringBuilder,
    callback: StreamingCallback?,
    private val model: MutableValue<String?>,
    private val promptTokens: MutableValue<Int?>,
    private val completionTokens: MutableValue<Int?>,
    private val finishReason: MutableValue<String?>,
) : ServiceStreamParser(builder, callback) {
    override suspend fun handle(line: String) {
        // For example, "data: {...}" becomes "{...}". Lines without the data: prefix return at
        // once.
        val payload = line.trim().takeIf { it.startsWith("data:") }?.removePrefix("data:")?.trim() ?: return
        // The [DONE] marker is ignored, so detecting the end of the stream is left to the caller.
        if (payload.isEmpty() || payload == "[DONE]") return
        val root = try {
            JsonFields.json.parseToJsonElement(payload) as? JsonObject
        } catch (e: Exception) {
            null
        } ?: return
        // An empty model string never overwrites a value stored earlier.
        JsonFields.string("model", root)?.takeIf { it.isNotEmpty() }?.let { model.value = it }
        (root["usage"] as? JsonObject)?.let { usage ->
            JsonFields.number("prompt_tokens", usage)?.let { promptTokens.value = it.toInt() }
            JsonFields.number("completion_tokens", usage)?.let { completionTokens.value = it.toInt() }
        }
        // Usage is read before choices. A chunk whose choices array is empty or missing therefore
        // still updates the model and the counts before returning.
        val choice = (root["choices"] as? JsonArray)?.firstOrNull() as? JsonObject ?: return
        JsonFields.string("finish_reason", choice)?.let { finishReason.value = it }
        // delta.content is preferred. message.content is used only when the delta is absent or has
        // no string content.
        val text = (choice["delta"] as? JsonObject)?.let { JsonFields.string("content", it) }
            ?: (choice["message"] as? JsonObject)?.let { JsonFields.string("content", it) }
        if (!text.isNullOrEmpty()) {
            service.appendText(builder, text)
            callback?.invoke(text)
        }
    }
}
