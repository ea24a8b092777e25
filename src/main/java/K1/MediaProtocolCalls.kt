package K1

import app.chat.DpopNonceException
import java.util.Base64
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/*
 * The self-hosted media protocols, whose requests generateMedia leaves to these calls. Each posts
 * the same JSON body to the provider's submit path (config default "submit_path", joined with the
 * protocol's own suffix): prompt, model when set, the request params as strings and the reference
 * images when any.
 */

private fun MediaService.submitRequest(provider: ResolvedMediaProvider, model: String, request: MediaGenerationRequest, suffix: String): Request {
    val config = provider.config
    val url = buildUrl(config.baseUrl, ensureSuffix(config.protocolConfig["submit_path"] ?: "", suffix), emptyList())
    val body = buildJsonObject {
        put("prompt", request.prompt)
        if (model.isNotBlank()) put("model", model)
        putJsonObject("params") { for ((key, value) in request.params) put(key, value) }
        if (request.referenceImages.isNotEmpty()) put("reference_images", JsonArray(request.referenceImages.map { JsonPrimitive(it) }))
    }
    return Request.Builder().url(url).apply {
        method("POST", body.toString().toByteArray(Charsets.UTF_8).toRequestBody(MediaService.JSON_MEDIA_TYPE))
        header("Content-Type", "application/json")
        header("Accept", "application/json")
        if (!provider.apiKey.isNullOrEmpty()) header("Authorization", "Bearer ${provider.apiKey}")
        applyExtraHeaders(headers = config.headers, builder = this, forGateMediaUpstream = false)
    }.build()
}

/** Optional media adapters (DGX media, YuE2): a JSON reply read by mediaAdapterCall. */
internal suspend fun MediaService.runOptional(
    provider: ResolvedMediaProvider,
    model: String,
    request: MediaGenerationRequest,
    mediaType: String,
    extension: String,
): MediaGenerationResult {
    val secrets = credentialHeaders(provider.apiKey, provider.config.headers)
    val handler = object : MediaPostHandler {
        override suspend fun handle(response: HttpResponse): MediaGenerationResult =
            mediaAdapterCall(this@runOptional, secrets, provider, request, mediaType, extension, response)
    }
    return execute(submitRequest(provider, model, request, "/generate"), handler)
}

/** Generic music REST: an audio reply is the track itself, any other reply is read as JSON. */
internal suspend fun MediaService.runGenericMusic(
    provider: ResolvedMediaProvider,
    model: String,
    request: MediaGenerationRequest,
): MediaGenerationResult {
    val secrets = credentialHeaders(provider.apiKey, provider.config.headers)
    resolve(submitRequest(provider, model, request, "/music")).use { response ->
        val (mimeType, body) = buildBinaryResponse(response, secrets)
        if (mimeType.startsWith("audio/")) {
            val mime = mimeType.substringBefore(';').trim()
            val extension = if ("wav" in mime) "wav" else "mp3"
            val artifact = MediaArtifact(mime, Base64.getEncoder().encodeToString(body), null, "music-1.$extension", emptyMap<String, String>())
            return MediaGenerationResult(true, null, OutputKind.MUSIC, provider.config.id, provider.config.source, listOf(artifact), false, null)
        }
        return toMediaResult(parseJsonObject(body, "generic music"), provider, OutputKind.MUSIC, "audio/mpeg", "mp3")
    }
}

/**
 * Async webhook REST: the job is submitted, then its poll address (poll_url, else /jobs/{job_id})
 * is read until the job has succeeded or failed; the finished reply carries the artifacts.
 */
internal suspend fun MediaService.runWebhookPoll(
    provider: ResolvedMediaProvider,
    model: String,
    request: MediaGenerationRequest,
): MediaGenerationResult {
    val secrets = credentialHeaders(provider.apiKey, provider.config.headers)
    val read: (okhttp3.Response) -> JsonObject = { response ->
        val body = readBodyBytes(response)
        ensureAccepted(response.code, body, secrets)
        parseJsonObject(body, "async webhook")
    }
    var reply = resolve(submitRequest(provider, model, request, "/jobs")).use(read)
    val pollUrl = JsonFields.string("poll_url", reply)
        ?: buildUrl(provider.config.baseUrl, "/jobs/" + JsonFields.string("job_id", reply).orEmpty(), emptyList()).toString()
    repeat(POLL_ATTEMPTS + 1) { attempt ->
        when (JsonFields.string("status", reply)) {
            "queued", "running", "pending", "in_progress" -> {
                if (attempt == POLL_ATTEMPTS) return@repeat
                kotlinx.coroutines.delay(POLL_INTERVAL_MS)
                val poll = Request.Builder().url(pollUrl).header("Accept", "application/json").apply {
                    if (!provider.apiKey.isNullOrEmpty()) header("Authorization", "Bearer ${provider.apiKey}")
                    applyExtraHeaders(headers = provider.config.headers, builder = this, forGateMediaUpstream = false)
                }.build()
                reply = resolve(poll).use(read)
            }
            "failed", "cancelled", "canceled" -> throw DpopNonceException("Async webhook job failed", "upstream_failed", null, 12)
            else -> return if (request.category == OutputKind.IMAGE) toMediaResult(reply, provider, request.category, "image/png", "png")
                else toMediaResult(reply, provider, request.category, "audio/mpeg", "mp3")
        }
    }
    throw DpopNonceException("Async webhook job timed out", "upstream_timeout", null, 12)
}

private const val POLL_ATTEMPTS = 120
private const val POLL_INTERVAL_MS = 500L

/**
 * A generation result sent by the provider in the app's own field names: ok, code, category,
 * provider_id, source, artifacts (mime_type, base64, url, filename, metadata), retryable and
 * action_hint. A missing or unknown category fails naming errorContext.
 */
internal fun AccountStore.decodeResult(payload: ByteArray, errorContext: String): MediaGenerationResult {
    val json = parseJsonObject(payload, errorContext)
    val categoryKey = JsonFields.string("category", json)
    val category = OutputKind.entries.firstOrNull { it.key == categoryKey }
        ?: throw DpopNonceException("Invalid $errorContext response: unknown category", "invalid_response", null, 12)
    val artifacts = (json["artifacts"] as? JsonArray).orEmpty().mapNotNull { element ->
        val item = element as? JsonObject ?: return@mapNotNull null
        val base64 = JsonFields.string("base64", item)?.takeIf { it.isNotBlank() }
        val url = JsonFields.string("url", item)?.takeIf { it.isNotBlank() }?.let {
            try {
                UrlValidator.validateUrl(it)
                it
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        if (base64 == null && url == null) return@mapNotNull null
        val metadata = (item["metadata"] as? JsonObject).orEmpty().mapValues { (_, value) -> (value as? JsonPrimitive)?.content ?: value.toString() }
        MediaArtifact(JsonFields.getString("mime_type", "application/octet-stream", item), base64, url, JsonFields.getString("filename", "", item), metadata)
    }
    return MediaGenerationResult(
        JsonFields.getBoolean(json, "ok", true),
        JsonFields.string("code", json),
        category,
        JsonFields.string("provider_id", json),
        JsonFields.getString("source", "local", json),
        artifacts,
        JsonFields.getBoolean(json, "retryable", false),
        JsonFields.string("action_hint", json),
    )
}
