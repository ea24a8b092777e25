/*
 * Probes a model provider described by a JSON payload and passes the outcome to a callback instead
 * of returning it. Unless the auth mode is OAUTH_ONLY with a configured API, the probe runs
 * locally. The payload becomes a temporary provider config, and its models are fetched on the IO
 * dispatcher and wrapped into a response object. Otherwise the payload goes to a server endpoint
 * chosen by fetchingFlag. Any failure except cancellation is delivered as Result.failure.
 */
package app.chat

import oauth.AuthMode
import oauth.CredentialPollLambda
import K1.DirectLlmProviderConfig
import K1.fetchModels
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

internal suspend fun ChatViewModel.probeModels(payload: JsonObject, fetchingFlag: Boolean, responder: (Result<JsonObject>) -> Unit) {
    val result: Result<JsonObject> = try {
        val authMode = resolveAuthMode()
        // For example, OAUTH_ONLY with a configured API goes to the server, while OAUTH_ONLY with
        // an unconfigured API still probes locally.
        val useLocalNetwork = authMode != AuthMode.OAUTH_ONLY || !api.isConfigured()
        if (useLocalNetwork) {
            val protocol = AuthJsonKt.getStringOrDefault("protocol", "openai_chat", payload)
            val baseUrl = AuthJsonKt.getStringOrDefault("base_url", "", payload).trim()
            CredentialPollLambda.checkUrlWithDefaults(baseUrl)
            val headersObject = payload["custom_headers"] as? JsonObject
            // Header values that are not JSON primitives, or are JSON null, are dropped rather
            // than failing the probe.
            val headers = headersObject?.entries?.mapNotNull { entry ->
                (entry.value as? JsonPrimitive)?.contentOrNull?.let { entry.key to it }
            }?.toMap() ?: emptyMap()
            val probeProvider = DirectLlmProviderConfig(
                "probe-local",
                "Probe",
                protocol,
                baseUrl,
                AuthJsonKt.getStringOrDefault("api_key", "", payload),
                headers,
                null,
            )
            val models = withContext(Dispatchers.IO) { preferences.fetchModels(probeProvider) }
            // Each model id fills id, upstream_model and display_name alike, and every model gets
            // the same fixed context limit of 128000.
            val responseModels = JsonArray(models.map { modelId ->
                jsonOf(
                    "id" to modelId.toJson(),
                    "upstream_model" to JsonPrimitive(modelId),
                    "display_name" to JsonPrimitive(modelId),
                    "context_limit" to 128000L.toJson(),
                )
            })
            Result.success(
                jsonOf(
                    "ok" to true.toJson(),
                    "models" to responseModels,
                    "message" to if (fetchingFlag) "本机直连已发现 ${models.size} 个模型".toJson() else "本机直连测试成功（${models.size} 个模型）".toJson(),
                )
            )
        } else {
            val path = if (fetchingFlag) "model-providers/fetch-models" else "model-providers/test"
            Result.success(api.requestJsonOnce(path, payload, authorize = true))
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown, so responder is never called for a cancelled probe.
        throw error
    } catch (error: Throwable) {
        Result.failure(error)
    }
    // Every run that is not cancelled ends here with exactly one callback, whether it succeeded or
    // failed.
    responder(result)
}
