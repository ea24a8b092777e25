package K1

import app.chat.DpopNonceException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Reading side of the direct provider client: reply bodies (capped), status checks, server-sent
 * event lines and the whole-body reply formats of the chat and media providers. The lists the
 * checks take are the request's secrets (API key and header values); they are cut out of any
 * error text taken from a reply.
 */
open class AccountStore(val client: OkHttpClient) {

    /** Runs request and returns its reply; cancelling the coroutine cancels the call. */
    suspend fun resolve(request: Request): Response = suspendCancellableCoroutine { continuation ->
        val call = client.newCall(request)
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response) { _, value, _ -> value.close() }
            }
        })
    }

    /** Reads the whole body, failing once it passes MAX_BODY_BYTES. */
    fun readBodyBytes(response: Response): ByteArray {
        val body = response.body ?: return ByteArray(0)
        return LimitedInputStream(body.byteStream(), MAX_BODY_BYTES).use { it.readBytes() }
    }

    fun readBody(response: HttpResponse): ByteArray = readBodyBytes(response.response)

    /** A status outside 200..299 fails with the provider's error text, secrets removed. */
    fun ensureAccepted(code: Int, body: ByteArray, secrets: List<*>) {
        if (code in 200..299) return
        var detail = errorDetail(body)
        for (secret in secrets) {
            val text = secret?.toString().orEmpty()
            if (text.length >= 4) detail = detail.replace(text, "****")
        }
        throw DpopNonceException(if (detail.isEmpty()) "HTTP $code" else "HTTP $code: $detail", "http_$code", null, 12)
    }

    fun logResponse(code: Int, body: ByteArray, secrets: List<*>) = ensureAccepted(code, body, secrets)

    private fun errorDetail(body: ByteArray): String {
        val text = body.copyOf(minOf(body.size, MAX_ERROR_BYTES)).decodeToString().trim()
        val json = try {
            JsonFields.json.parseToJsonElement(text) as? JsonObject
        } catch (e: Exception) {
            null
        } ?: return text
        val error = json["error"]
        return (error as? JsonObject)?.let { JsonFields.string("message", it) }
            ?: JsonFields.string("error", json)
            ?: JsonFields.string("message", json)
            ?: JsonFields.string("detail", json)
            ?: text
    }

    /** The body as one JSON object; anything else fails naming errorContext. */
    fun parseJsonObject(bytes: ByteArray, errorContext: String): JsonObject {
        val element = try {
            JsonFields.json.parseToJsonElement(bytes.decodeToString())
        } catch (e: Exception) {
            null
        }
        return element as? JsonObject
            ?: throw DpopNonceException("Invalid $errorContext response: expected a JSON object", "invalid_response", null, 12)
    }

    fun appendText(builder: StringBuilder, text: String) {
        builder.append(text)
    }

    fun appendDelta(builder: StringBuilder, text: String) = appendText(builder, text)

    /** Hands every line of the body to onLine, in order, then closes the response. */
    suspend fun streamSse(response: Response, onLine: suspend (String) -> Unit) {
        response.use {
            val body = it.body ?: return
            LimitedInputStream(body.byteStream(), MAX_STREAM_BYTES).bufferedReader(Charsets.UTF_8).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    onLine(line)
                }
            }
        }
    }

    suspend fun parseStream(response: HttpResponse, onLine: suspend (String) -> Unit) = streamSse(response.response, onLine)

    /** Text of Gemini's first candidate: its parts' text joined. */
    fun extractText(chunk: JsonObject): String {
        val candidate = (chunk["candidates"] as? JsonArray)?.firstOrNull() as? JsonObject ?: return ""
        val parts = (candidate["content"] as? JsonObject)?.get("parts") as? JsonArray ?: return ""
        return parts.joinToString("") { (it as? JsonObject)?.let { part -> JsonFields.string("text", part) }.orEmpty() }
    }

    /** Whole-body Anthropic Messages reply: the text blocks joined, stop reason and usage. */
    suspend fun parseMessage(body: ByteArray, model: String, onTextDelta: (suspend (String) -> Unit)?): DirectChatResult {
        val json = parseJsonObject(body, "Anthropic messages")
        val text = (json["content"] as? JsonArray).orEmpty().joinToString("") { block ->
            val item = block as? JsonObject
            if (item != null && JsonFields.string("type", item) == "text") JsonFields.string("text", item).orEmpty() else ""
        }
        if (text.isNotEmpty()) onTextDelta?.invoke(text)
        val usage = json["usage"] as? JsonObject
        return DirectChatResult(
            text,
            JsonFields.string("model", json)?.takeIf { it.isNotEmpty() } ?: model,
            JsonFields.getStringOrNull("stop_reason", json),
            usage?.let { JsonFields.getInt("input_tokens", it) },
            usage?.let { JsonFields.getInt("output_tokens", it) },
        )
    }

    /** Whole-body Gemini generateContent reply. */
    suspend fun parseGeminiMessage(body: ByteArray, model: String, onTextDelta: (suspend (String) -> Unit)?): DirectChatResult {
        val json = parseJsonObject(body, "Gemini")
        val text = extractText(json)
        if (text.isNotEmpty()) onTextDelta?.invoke(text)
        val candidate = (json["candidates"] as? JsonArray)?.firstOrNull() as? JsonObject
        val usage = json["usageMetadata"] as? JsonObject
        return DirectChatResult(
            text,
            model,
            candidate?.let { JsonFields.getStringOrNull("finishReason", it) },
            usage?.let { JsonFields.getInt("promptTokenCount", it) },
            usage?.let { JsonFields.getInt("candidatesTokenCount", it) },
        )
    }

    /** Whole-body OpenAI chat completion: the first choice's message. */
    suspend fun parseChatResponse(body: ByteArray, model: String, onDelta: (suspend (String) -> Unit)?): DirectChatResult {
        val json = parseJsonObject(body, "chat completion")
        val choice = (json["choices"] as? JsonArray)?.firstOrNull() as? JsonObject
        val text = (choice?.get("message") as? JsonObject)?.let { JsonFields.string("content", it) }.orEmpty()
        if (text.isNotEmpty()) onDelta?.invoke(text)
        val usage = json["usage"] as? JsonObject
        return DirectChatResult(
            text,
            JsonFields.string("model", json)?.takeIf { it.isNotEmpty() } ?: model,
            choice?.let { JsonFields.string("finish_reason", it) },
            usage?.let { JsonFields.getInt("prompt_tokens", it) },
            usage?.let { JsonFields.getInt("completion_tokens", it) },
        )
    }

    /** Whole-body OpenAI Responses reply: output_text, else the output_text parts of output. */
    suspend fun parseResponsesResponse(body: ByteArray, model: String, onDelta: (suspend (String) -> Unit)?): DirectChatResult {
        val json = parseJsonObject(body, "responses")
        val text = JsonFields.string("output_text", json)
            ?: (json["output"] as? JsonArray).orEmpty().joinToString("") { item ->
                ((item as? JsonObject)?.get("content") as? JsonArray).orEmpty().joinToString("") { part ->
                    val content = part as? JsonObject
                    if (content != null && JsonFields.string("type", content) == "output_text") JsonFields.string("text", content).orEmpty() else ""
                }
            }
        if (text.isNotEmpty()) onDelta?.invoke(text)
        val usage = json["usage"] as? JsonObject
        return DirectChatResult(
            text,
            JsonFields.string("model", json)?.takeIf { it.isNotEmpty() } ?: model,
            JsonFields.string("status", json),
            usage?.let { JsonFields.getInt("input_tokens", it) },
            usage?.let { JsonFields.getInt("output_tokens", it) },
        )
    }

    /**
     * Media reply of a JSON provider: each entry of "artifacts" (or "data") with base64 content
     * ("b64_json", "base64" or "data") or a URL that passes UrlValidator becomes one artifact named
     * kind-N.extension; an entry's own mime_type wins over mediaType (and names an audio file's extension).
     */
    fun toMediaResult(root: JsonObject, provider: ResolvedMediaProvider, kind: OutputKind, mediaType: String, extension: String): MediaGenerationResult {
        val entries = (root["artifacts"] as? JsonArray) ?: (root["data"] as? JsonArray)
        val artifacts = ArrayList<MediaArtifact>()
        entries.orEmpty().forEachIndexed { index, element ->
            val item = element as? JsonObject ?: return@forEachIndexed
            val base64 = (JsonFields.string("b64_json", item) ?: JsonFields.string("base64", item) ?: JsonFields.string("data", item))
                ?.takeIf { it.isNotBlank() }
            val url = JsonFields.string("url", item)?.takeIf { it.isNotBlank() }?.let {
                try {
                    UrlValidator.validateUrl(it)
                    it
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            if (base64 != null || url != null) {
                val mime = JsonFields.string("mime_type", item)?.takeIf { it.isNotBlank() } ?: mediaType
                // Audio is named by the type that came back, as the speech reply names it (.wav or .mp3).
                val type = if (mime != mediaType && mime.startsWith("audio/")) (if ("wav" in mime) "wav" else "mp3") else extension
                artifacts += MediaArtifact(mime, base64, url, "${kind.key}-${index + 1}.$type")
            }
        }
        return MediaGenerationResult(true, null, kind, provider.config.id, provider.config.source, artifacts, false, null)
    }

    companion object {
        /** Largest whole reply body read into memory. */
        const val MAX_BODY_BYTES = 16L * 1024 * 1024

        /** Largest streamed reply read. */
        const val MAX_STREAM_BYTES = 64L * 1024 * 1024

        private const val MAX_ERROR_BYTES = 2048
    }
}
