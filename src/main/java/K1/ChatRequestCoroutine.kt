/*
 * Builds and sends one chat request to a configured LLM provider, choosing the wire format from
 * the provider's protocol string. Each known protocol branch shapes the messages into that
 * provider's JSON body and sets its auth and Accept headers. It then hands the built OkHttp
 * request to send, together with a protocol-specific reader that gets the model name, auth
 * headers, streaming flag and optional causes callback. Unmatched protocols, and Ollama bases
 * ending in /v1, are delegated to chat with the same arguments.
 */
package K1

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The responseBody flag selects streaming: it sets the body's stream field and, except for Ollama,
 * switches Accept to text/event-stream. When text is non-null, it is sent as the temperature.
 */
internal suspend fun MediaService.chatRequest(
    provider: DirectLlmProviderConfig,
    maxTokens: Int?,
    model: String,
    text: Double?,
    responseBody: Boolean,
    causes: (suspend (String) -> Unit)?,
    messages: ArrayList<DirectChatMessage>,
): DirectChatResult {
    // Trimming and lowercasing lets a configured value such as " Gemini " match the gemini branch.
    val protocol = provider.protocol.trim().lowercase()
    // An explicit maxTokens overrides the provider default. If both are null, no token limit is
    // sent, except in the Anthropic branch.
    val maxOut = maxTokens ?: provider.maxOutputTokens
    val emptyQuery = emptyList<Pair<String, String>>()
    when (protocol) {
        "openai_responses" -> {
            val url = buildUrl(provider.baseUrl, "/responses", emptyQuery)
            val headers = MediaService.authHeaders(provider.apiKey, provider.headers)
            val body = buildJsonObject {
                put("model", model)
                put("input", JsonArray(messages.map {
                    buildJsonObject { put("role", it.role); put("content", it.content) }
                }))
                put("stream", responseBody)
                if (maxOut != null) put("max_output_tokens", maxOut)
                if (text != null) put("temperature", text)
            }
            val hints = Request.Builder()
                .url(url)
                .post(body.toString().toByteArray().toRequestBody(MediaService.jsonMediaType))
            hints.header("Content-Type", "application/json")
            hints.header("Accept", if (responseBody) "text/event-stream" else "application/json")
            // The bearer header is added only for a non-empty key, so keyless providers send no
            // Authorization header; provider-specific headers are applied after these defaults.
            if (provider.apiKey.isNotEmpty()) hints.header("Authorization", "Bearer ${provider.apiKey}")
            applyHeaders(provider.headers,hints,false)
            return send(hints.build(), ResponsesCall(this, causes, model, headers, responseBody))
        }
        "anthropic_messages" -> {
            val url = buildUrl(provider.baseUrl, "/messages", emptyQuery)
            val headers = MediaService.authHeaders(provider.apiKey, provider.headers)
            // All system messages are merged into one top-level system string separated by a blank
            // line, so "A" and "B" become "A\n\nB". The next line removes them from the messages
            // array.
            val system = messages.filter { it.role == "system" }.joinToString("\n\n") { it.content }
            val conversation = messages.filter { it.role != "system" }
            val body = buildJsonObject {
                put("model", model)
                // This branch always sends max_tokens, falling back to 4096 when neither maxTokens
                // nor the provider default is set.
                put("max_tokens", maxOut ?: 4096)
                put("messages", JsonArray(conversation.map {
                    buildJsonObject { put("role", it.role); put("content", it.content) }
                }))
                put("stream", responseBody)
                if (system.isNotEmpty()) put("system", system)
                if (text != null) put("temperature", text)
            }
            val hints = Request.Builder()
                .url(url)
                .post(body.toString().toByteArray().toRequestBody(MediaService.jsonMediaType))
            hints.header("Content-Type", "application/json")
            hints.header("Accept", if (responseBody) "text/event-stream" else "application/json")
            hints.header("anthropic-version", "2023-06-01")
            if (provider.apiKey.isNotEmpty()) hints.header("x-api-key", provider.apiKey)
            applyHeaders(provider.headers,hints,false)
            return send(hints.build(), AnthropicStreamReader(this, causes, model, headers, responseBody))
        }
        "gemini", "google_gemini" -> {
            // The normalized name is used both in the URL path and in the reader passed to send.
            val activeModel = MediaService.normalizeModel(model, "model")
            val operation = if (responseBody) "streamGenerateContent" else "generateContent"
            // Streaming calls streamGenerateContent with the query alt=sse, while the
            // non-streaming generateContent call has no query.
            val query = if (responseBody) listOf("alt" to "sse") else emptyQuery
            val url = buildUrl(provider.baseUrl, "/models/$activeModel:$operation", query)
            val headers = MediaService.authHeaders(provider.apiKey, provider.headers)
            val system = messages.filter { it.role == "system" }.joinToString("\n\n") { it.content }
            val conversation = messages.filter { it.role != "system" }
            val body = buildMap<String, JsonElement> {
                put("contents", JsonArray(conversation.map {
                    // Only assistant maps to model. Every other non-system role, including
                    // unrecognised ones, is sent as user.
                    val role = if (it.role == "assistant") "model" else "user"
                    buildJsonObject { put("role", role); put("parts", JsonArray(listOf(buildJsonObject { put("text", it.content) }))) }
                }))
                if (system.isNotEmpty()) put("systemInstruction", buildJsonObject { put("parts", JsonArray(listOf(buildJsonObject { put("text", system) }))) })
                // generationConfig is left out entirely when neither a token limit nor a
                // temperature is given.
                if (maxOut != null || text != null) {
                    put("generationConfig", buildJsonObject {
                        if (maxOut != null) put("maxOutputTokens", maxOut)
                        if (text != null) put("temperature", text)
                    })
                }
            }
            val bodyText = JsonObject(body).toString()
            val hints = Request.Builder()
                .url(url)
                .post(bodyText.toByteArray().toRequestBody(MediaService.jsonMediaType))
            hints.header("Content-Type", "application/json")
            hints.header("Accept", if (responseBody) "text/event-stream" else "application/json")
            if (provider.apiKey.isNotEmpty()) hints.header("x-goog-api-key", provider.apiKey)
            applyHeaders(provider.headers,hints,false)
            return send(hints.build(), GeminiStreamReader(this, causes, activeModel, headers, responseBody))
        }
        "ollama" -> {
            val trimmedBase = provider.baseUrl.trim()
            // A base ending in /v1 or /v1/ is routed to chat instead of the native /api/chat
            // request built below.
            val baseV1 = trimmedBase.endsWith("/v1") || trimmedBase.endsWith("/v1/")
            if (baseV1) {
                return chat(provider, model, messages, maxOut, text, responseBody, causes)
            }
            val url = buildUrl(provider.baseUrl, "/api/chat", emptyQuery)
            val headers = MediaService.authHeaders(provider.apiKey, provider.headers)
            val body = buildJsonObject {
                put("model", model)
                put("messages", JsonArray(messages.map {
                    buildJsonObject { put("role", it.role); put("content", it.content) }
                }))
                put("stream", responseBody)
                if (maxOut != null || text != null) {
                    put("options", buildJsonObject {
                        // The token limit goes in options as num_predict, not at the top level as
                        // in the other branches.
                        if (maxOut != null) put("num_predict", maxOut)
                        if (text != null) put("temperature", text)
                    })
                }
            }
            val hints = Request.Builder()
                .url(url)
                .post(body.toString().toByteArray().toRequestBody(MediaService.jsonMediaType))
            hints.header("Content-Type", "application/json")
            if (provider.apiKey.isNotEmpty()) hints.header("Authorization", "Bearer ${provider.apiKey}")
            applyHeaders(provider.headers,hints,false)
            // The causes callback is wrapped in StreamingCallback only when it is non-null. Unlike
            // the other branches, this one sets no Accept header.
            return send(hints.build(), OllamaChatHandler(this, responseBody, causes?.let { StreamingCallback(it) }, headers, model))
        }
        else -> return chat(provider, model, messages, maxOut, text, responseBody, causes)
    }
}
