package K1

import app.chat.DpopNonceException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client for the user's own chat and media providers (API-only mode): builds provider URLs and
 * headers, runs a request and hands the reply to the handler for its protocol.
 */
class MediaService(client: OkHttpClient) : AccountStore(client) {

    /** base (spaces and trailing slashes dropped) followed by path, with query appended. */
    fun buildUrl(base: String, path: String, query: List<Pair<String, String>>): HttpUrl {
        val url = (base.trim().trimEnd('/') + path).toHttpUrl().newBuilder()
        for ((name, value) in query) url.addQueryParameter(name, value)
        return url.build()
    }

    /** The secrets of a request, cut out of error text taken from the reply. */
    fun credentialHeaders(apiKey: String?, headers: Map<String, String>): List<String> = authHeaders(apiKey, headers)

    /**
     * Copies the provider's extra headers onto builder, except reserved names (authorization,
     * hosts, content framing and the providers' own key headers), which only the client sets.
     */
    fun applyHeaders(headers: Map<String, String>, builder: Request.Builder, forGateMediaUpstream: Boolean) {
        for ((name, value) in headers) {
            val trimmed = name.trim()
            if (trimmed.isEmpty() || ReservedNameCheck.isReservedName(trimmed)) continue
            builder.header(trimmed, value)
        }
    }

    fun applyExtraHeaders(headers: Map<String, String>, builder: Request.Builder, forGateMediaUpstream: Boolean) =
        applyHeaders(headers, builder, forGateMediaUpstream)

    /** A value placed in a URL path: letters, digits, '.', '_', ':' and '-' only, and no "..". */
    fun requireSafe(value: String, name: String): String {
        val trimmed = value.trim()
        if (!SAFE_SEGMENT.matches(trimmed) || trimmed.contains("..")) {
            throw DpopNonceException("Invalid $name: $trimmed", "invalid_$name", null, 12)
        }
        return trimmed
    }

    /** path with suffix at its end, added only when missing; an empty path gives suffix. */
    fun ensureSuffix(path: String, suffix: String): String {
        val trimmed = path.trim().trimEnd('/')
        return if (trimmed.endsWith(suffix)) trimmed else trimmed + suffix
    }

    suspend fun send(request: Request, handler: ServiceResponseHandler): DirectChatResult =
        resolve(request).use { handler.handle(HttpResponse(it)) }

    suspend fun execute(request: Request, handler: MediaPostHandler): MediaGenerationResult =
        resolve(request).use { handler.handle(HttpResponse(it)) }

    suspend fun execute(request: Request, handler: ModelListCall): List<String> =
        resolve(request).use { handler.handle(HttpResponse(it)) }

    /** Feeds every line of the reply to parser. */
    suspend fun streamLines(response: HttpResponse, parser: ServiceStreamParser) =
        streamSse(response.response) { parser.handle(it) }

    fun recordCall(code: Int, body: ByteArray, secrets: List<*>) = ensureAccepted(code, body, secrets)

    fun parseJson(bytes: ByteArray, errorContext: String) = parseJsonObject(bytes, errorContext)

    fun toResult(root: kotlinx.serialization.json.JsonObject, provider: ResolvedMediaProvider, kind: OutputKind, mediaType: String, extension: String) =
        toMediaResult(root, provider, kind, mediaType, extension)

    /**
     * OpenAI-compatible chat completions (/chat/completions), the path for every protocol without
     * its own branch in chatRequest.
     */
    suspend fun chat(
        provider: DirectLlmProviderConfig,
        model: String,
        messages: List<DirectChatMessage>,
        maxTokens: Int?,
        temperature: Double?,
        stream: Boolean,
        onDelta: (suspend (String) -> Unit)?,
    ): DirectChatResult {
        val url = buildUrl(provider.baseUrl, "/chat/completions", emptyList())
        val secrets = authHeaders(provider.apiKey, provider.headers)
        val body = buildJsonObject {
            put("model", model)
            put("messages", JsonArray(messages.map {
                buildJsonObject { put("role", it.role); put("content", it.content) }
            }))
            put("stream", stream)
            if (maxTokens != null) put("max_tokens", maxTokens)
            if (temperature != null) put("temperature", temperature)
        }
        val builder = Request.Builder()
            .url(url)
            .post(body.toString().toByteArray().toRequestBody(jsonMediaType))
        builder.header("Content-Type", "application/json")
        builder.header("Accept", if (stream) "text/event-stream" else "application/json")
        if (provider.apiKey.isNotEmpty()) builder.header("Authorization", "Bearer ${provider.apiKey}")
        applyHeaders(provider.headers, builder, false)
        val handler = object : ServiceResponseHandler {
            override suspend fun handle(response: HttpResponse): DirectChatResult =
                chatCompletionCall(this@MediaService, response, onDelta, model, secrets, stream)
        }
        return send(builder.build(), handler)
    }

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()

        @JvmField
        val jsonMediaType: MediaType = JSON_MEDIA_TYPE

        /** Header names only the client sets. */
        @JvmField
        val reservedNames: Set<String> = setOf(
            "authorization", "proxy-authorization", "host", "content-length", "content-type", "transfer-encoding",
            "connection", "cookie", "x-api-key", "x-goog-api-key", "xi-api-key", "anthropic-version", "dpop",
        )

        /** Header name prefixes only the client or the transport set. */
        @JvmField
        val reservedPrefixes: List<String> = listOf("proxy-", "sec-", ":")

        private val SAFE_SEGMENT = Regex("[A-Za-z0-9._:-]{1,200}")

        /** The API key and the extra header values: what must never appear in an error text. */
        fun authHeaders(apiKey: String?, headers: Map<String, String>): List<String> =
            (listOfNotNull(apiKey) + headers.values).filter { it.isNotBlank() }

        /** A Gemini model name for the URL path: "models/" dropped, then checked like requireSafe. */
        fun normalizeModel(model: String, name: String): String {
            val trimmed = model.trim().removePrefix("models/")
            if (!SAFE_SEGMENT.matches(trimmed) || trimmed.contains("..")) {
                throw DpopNonceException("Invalid $name: $trimmed", "invalid_$name", null, 12)
            }
            return trimmed
        }
    }
}
