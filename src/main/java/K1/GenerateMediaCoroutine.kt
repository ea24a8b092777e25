/*
 * Turns one media generation request into a single HTTP call for the provider's protocol and
 * returns a MediaGenerationResult. A null provider returns a failure result at once, with no
 * request made. The model comes from the request if it is not blank, otherwise from the config
 * default, and each branch may then apply its own default. The inline branches each build a JSON
 * body, set that protocol's auth header, add the configured headers and pass the call to execute
 * with a protocol-specific handler. The webhook-poll, optional and generic music protocols are
 * handed to their own functions, and an unknown protocol throws.
 */
package K1

import app.chat.DpopNonceException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

internal suspend fun MediaService.generateMedia(
    provider: ResolvedMediaProvider?,
    request: MediaGenerationRequest,
): MediaGenerationResult {
    if (provider == null) {
        // No network call happens here; the result keeps the request's category and names
        // configuring a media provider as the next step.
        return MediaGenerationResult(
            false,
            "media_provider_not_configured",
            request.category,
            null,
            "local",
            emptyList<MediaArtifact>(),
            false,
            "configure_media_provider",
        )
    }
    val config = provider.config
    // A blank request model counts as absent, so "  " falls back to config.defaultModel. That
    // default may itself be blank, which is why the branches below call ifBlank again.
    val model = request.model?.takeIf { it.isNotBlank() } ?: config.defaultModel
    val protocol = config.protocol
    val apiKey = provider.apiKey
    val prompt = request.prompt
    val params = request.params
    val references = request.referenceImages
    // Built once here from the provider key and headers, and shared by every inline branch's
    // handler.
    val log = credentialHeaders(apiKey, config.headers)

    return when {
        protocol == MediaProtocol.OPENAI_IMAGES.value -> {
            // Any reference image switches to the edits endpoint, and the same references are also
            // listed in the body under reference_images.
            val endpoint = if (references.isEmpty()) "/images/generations" else "/images/edits"
            val url = buildUrl(config.baseUrl, endpoint, emptyList())
            val resolvedModel = model.ifBlank { "gpt-image-1" }
            val body = buildJsonObject {
                put("model", resolvedModel)
                put("prompt", prompt)
                // Defaults to b64_json only when the param is missing. Unlike size and quality, a
                // present but blank value is sent as it is.
                put("response_format", params["response_format"] ?: "b64_json")
                params["size"]?.takeIf { it.isNotBlank() }?.let { put("size", it) }
                params["quality"]?.takeIf { it.isNotBlank() }?.let { put("quality", it) }
                if (references.isNotEmpty()) {
                    put(
                        "reference_images",
                        JsonArray(references.map { JsonPrimitive(it) }),
                    )
                }
            }
            val mediaBody = MediaService.JSON_MEDIA_TYPE
            val httpRequest = Request.Builder().url(url).apply {
                method("POST", body.toString().toByteArray(Charsets.UTF_8).toRequestBody(mediaBody))
                header("Content-Type", "application/json")
                header("Accept", "application/json")
                // The provider key may be null or empty here, and either case skips the
                // Authorization header.
                if (!apiKey.isNullOrEmpty()) header("Authorization", "Bearer $apiKey")
                applyExtraHeaders(headers = config.headers, builder = this, forGateMediaUpstream = false)
            }.build()
            execute(request = httpRequest, handler = ImageGenerationCall(this, log, provider, resolvedModel))
        }

        protocol == MediaProtocol.GOOGLE_IMAGEN.value -> {
            val rawModel = model.ifBlank { "imagen-3.0-generate-002" }
            // The model and action are put into the URL path, so both pass requireSafe before the
            // URL is built, for example ".../models/imagen-3.0-generate-002:predict".
            val resolvedModel = requireSafe(rawModel, "model")
            val rawAction = config.protocolConfig["action"] ?: "predict"
            val resolvedAction = requireSafe(rawAction, "action")
            val url = buildUrl(config.baseUrl, "/models/$resolvedModel:$resolvedAction", emptyList())
            // Only the exact action "generateContent" gets the contents/parts body. "predict" and
            // any other action get the instances/parameters body.
            val body = when (resolvedAction) {
                "generateContent" -> buildJsonObject {
                    put(
                        "contents",
                        JsonArray(
                            listOf(
                                buildJsonObject {
                                    put(
                                        "parts",
                                        JsonArray(
                                            listOf(
                                                buildJsonObject {
                                                    put("text", JsonPrimitive(prompt))
                                                },
                                            ),
                                        ),
                                    )
                                },
                            ),
                        ),
                    )
                }

                else -> {
                    // The count is clamped to 1..8, so "20" gives 8 and "0" gives 1. A missing or
                    // non-numeric value gives 1.
                    val sampleCount = params["count"]?.toIntOrNull()?.coerceIn(1, 8) ?: 1
                    buildJsonObject {
                        put(
                            "instances",
                            JsonArray(
                                listOf(
                                    buildJsonObject {
                                        put("prompt", JsonPrimitive(prompt))
                                    },
                                ),
                            ),
                        )
                        put(
                            "parameters",
                            buildJsonObject {
                                put("sampleCount", JsonPrimitive(sampleCount))
                                params["aspect_ratio"]?.takeIf { it.isNotBlank() }?.let {
                                    put("aspectRatio", JsonPrimitive(it))
                                }
                            },
                        )
                    }
                }
            }
            val httpRequest = Request.Builder().url(url).apply {
                method("POST", body.toString().toByteArray(Charsets.UTF_8).toRequestBody(MediaService.JSON_MEDIA_TYPE))
                header("Content-Type", "application/json")
                header("Accept", "application/json")
                if (!apiKey.isNullOrEmpty()) header("x-goog-api-key", apiKey)
                applyExtraHeaders(headers = config.headers, builder = this, forGateMediaUpstream = false)
            }.build()
            execute(request = httpRequest, handler = ImagenResponseHandler(this, log, provider, resolvedModel))
        }

        // Delegated protocols receive the resolved model, which may be blank, together with the
        // untouched original request.
        protocol == MediaProtocol.ASYNC_WEBHOOK_POLL.value -> runWebhookPoll(provider, model, request)

        // The same runOptional path serves both images and audio. Only the MIME type and file
        // extension passed in differ between the two.
        protocol == MediaProtocol.DGX_MEDIA_OPTIONAL.value -> runOptional(provider, model, request, "image/png", "png")

        protocol == MediaProtocol.GENERIC_MUSIC_REST.value -> runGenericMusic(provider, model, request)

        protocol == MediaProtocol.YUE2_OPTIONAL.value -> runOptional(provider, model, request, "audio/mpeg", "mp3")

        protocol == MediaProtocol.OPENAI_TTS.value -> {
            val url = buildUrl(config.baseUrl, "/audio/speech", emptyList())
            // Normalized before use, so " WAV " becomes "wav" and blank becomes "mp3". The same
            // value goes to SpeechSynthesisCall, so the handler sees the format that was
            // requested.
            val responseFormat = params["response_format"]?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() } ?: "mp3"
            // The request param wins over the protocol config, and "alloy" is used only when
            // neither is set.
            val voice = params["voice"] ?: config.protocolConfig["voice"] ?: "alloy"
            val body = buildJsonObject {
                put("model", model.ifBlank { "gpt-4o-mini-tts" })
                put("input", prompt)
                put("voice", voice)
                put("response_format", responseFormat)
            }
            val httpRequest = Request.Builder().url(url).apply {
                method("POST", body.toString().toByteArray(Charsets.UTF_8).toRequestBody(MediaService.JSON_MEDIA_TYPE))
                header("Content-Type", "application/json")
                if (!apiKey.isNullOrEmpty()) header("Authorization", "Bearer $apiKey")
                applyExtraHeaders(headers = config.headers, builder = this, forGateMediaUpstream = false)
            }.build()
            execute(request = httpRequest, handler = SpeechSynthesisCall(this, log, provider, responseFormat))
        }

        protocol == MediaProtocol.ELEVENLABS_TTS.value -> {
            val voiceRaw = params["voice_id"] ?: config.protocolConfig["voice_id"] ?: "21m00Tcm4TlvDq8ikWAM"
            // The voice id becomes a path segment, so it passes requireSafe before it is placed in
            // the URL.
            val voiceId = requireSafe(voiceRaw, "voice_id")
            val url = buildUrl(config.baseUrl, "/text-to-speech/$voiceId", emptyList())
            val body = buildJsonObject {
                put("text", JsonPrimitive(prompt))
                // Unlike the other branches, a blank model gets no fallback here; model_id is
                // simply left out of the body.
                if (model.isNotBlank()) put("model_id", JsonPrimitive(model))
            }
            val httpRequest = Request.Builder().url(url).apply {
                method("POST", body.toString().toByteArray(Charsets.UTF_8).toRequestBody(MediaService.JSON_MEDIA_TYPE))
                header("Content-Type", "application/json")
                header("Accept", "audio/mpeg")
                if (!apiKey.isNullOrEmpty()) header("xi-api-key", apiKey)
                applyExtraHeaders(headers = config.headers, builder = this, forGateMediaUpstream = false)
            }.build()
            // The checked voice id, not the raw value, is the one handed to the handler.
            execute(request = httpRequest, handler = TtsResponseBuilder(this, log, provider, voiceId))
        }

        protocol == MediaProtocol.GENERIC_TTS_HTTP.value -> {
            // A missing submit_path reaches ensureSuffix as an empty string, together with "/tts".
            val submitPath = config.protocolConfig["submit_path"] ?: ""
            val endpoint = ensureSuffix(submitPath, "/tts")
            val url = buildUrl(config.baseUrl, endpoint, emptyList())
            val body = buildJsonObject {
                put("text", prompt)
                if (model.isNotBlank()) put("model", model)
                // Every request param is copied in after text and model. A param with either of
                // those keys replaces the earlier value in the object, for example params
                // {"model":"x"} sends model "x".
                for ((key, value) in params) {
                    put(key, value)
                }
            }
            val httpRequest = Request.Builder().url(url).apply {
                method("POST", body.toString().toByteArray(Charsets.UTF_8).toRequestBody(MediaService.JSON_MEDIA_TYPE))
                header("Content-Type", "application/json")
                if (!apiKey.isNullOrEmpty()) header("Authorization", "Bearer $apiKey")
                applyExtraHeaders(headers = config.headers, builder = this, forGateMediaUpstream = false)
            }.build()
            execute(request = httpRequest, handler = TtsResponseHandler(this, log, provider))
        }

        else -> throw DpopNonceException("Unsupported media protocol: $protocol", "unsupported_protocol", null, 12)
    }
}
