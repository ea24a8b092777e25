/*
 * Sends a GET request that lists the models a direct LLM provider offers. The protocol and base
 * URL choose the path, and the protocol alone chooses the credential header. The response is then
 * parsed by ModelListCall.
 */
package K1

import okhttp3.Request
import java.util.Locale

internal suspend fun MediaService.fetchModels(
    config: DirectLlmProviderConfig,
): List<String> {
    // Trimmed and lowercased with the root locale, so " Ollama " matches "ollama" whatever the
    // device locale is.
    val protocol = config.protocol.trim().lowercase(Locale.ROOT)
    // Ollama lists models at /api/tags unless the base URL already points at its /v1 API.
    val endpoint = if (protocol == "ollama") {
        val base = config.baseUrl.trim()
        if (base.endsWith("/v1") || base.endsWith("/v1/")) "/models" else "/api/tags"
    } else {
        "/models"
    }
    val url = buildUrl(config.baseUrl, endpoint, emptyList())
    val apiKey = config.apiKey
    // Computed from the same key and configured headers that go on the request, and handed to
    // ModelListCall with the response.
    val log = credentialHeaders(apiKey, config.headers)
    val request = Request.Builder().url(url).apply {
        method("GET", null)
        header("Accept", "application/json")
        when (protocol) {
            "anthropic_messages" -> {
                header("anthropic-version", "2023-06-01")
                // An empty key adds no auth header at all, so a keyless server gets a plain
                // request.
                if (apiKey.isNotEmpty()) {
                    header("x-api-key", apiKey)
                }
            }
            "gemini", "google_gemini" -> {
                if (apiKey.isNotEmpty()) {
                    header("x-goog-api-key", apiKey)
                }
            }
            else -> {
                if (apiKey.isNotEmpty()) {
                    header("Authorization", "Bearer $apiKey")
                }
            }
        }
        // Configured extra headers are applied last, after Accept and the protocol's own headers
        // are already on the builder.
        applyExtraHeaders(headers = config.headers, builder = this, forGateMediaUpstream = false)
    }.build()
    return execute(request, ModelListCall(this, log))
}
