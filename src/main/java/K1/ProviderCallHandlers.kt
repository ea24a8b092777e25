package K1

/*
 * Handler objects that chatRequest, generateMedia and fetchModels hand to send and execute. Each
 * keeps the arguments of its reply reader and runs it on the reply.
 */

/** OpenAI Responses reply (streamed or whole). */
class ResponsesCall(
    private val store: AccountStore,
    private val onDelta: (suspend (String) -> Unit)?,
    private val model: String,
    private val secrets: List<String>,
    private val streaming: Boolean,
) : ServiceResponseHandler {
    override suspend fun handle(response: HttpResponse): DirectChatResult =
        responsesCall(store, response, onDelta, model, secrets, streaming)
}

/** Anthropic Messages reply (streamed or whole). */
class AnthropicStreamReader(
    private val store: AccountStore,
    private val onDelta: (suspend (String) -> Unit)?,
    private val model: String,
    private val secrets: List<String>,
    private val stream: Boolean,
) : ServiceResponseHandler {
    override suspend fun handle(response: HttpResponse): DirectChatResult =
        store.readAnthropicStream(response.response, onDelta, model, secrets, stream)
}

/** Gemini generateContent reply (streamed or whole). */
class GeminiStreamReader(
    private val store: AccountStore,
    private val onDelta: (suspend (String) -> Unit)?,
    private val model: String,
    private val secrets: List<String>,
    private val stream: Boolean,
) : ServiceResponseHandler {
    override suspend fun handle(response: HttpResponse): DirectChatResult =
        store.readGeminiStream(response.response, onDelta, model, secrets, stream)
}

/** OpenAI images reply. */
class ImageGenerationCall(
    private val store: AccountStore,
    private val secrets: List<String>,
    private val provider: ResolvedMediaProvider,
    private val model: String,
) : MediaPostHandler {
    override suspend fun handle(response: HttpResponse): MediaGenerationResult =
        imageGenerationCall(store, secrets, provider, model, response)
}

/** OpenAI speech reply: the body is the audio. */
class SpeechSynthesisCall(
    private val store: AccountStore,
    private val secrets: List<String>,
    private val provider: ResolvedMediaProvider,
    private val format: String,
) : MediaPostHandler {
    override suspend fun handle(response: HttpResponse): MediaGenerationResult =
        speechSynthesisCall(store, secrets, provider, format, response)
}

/** ElevenLabs speech reply: the body is the audio. */
class TtsResponseBuilder(
    private val store: AccountStore,
    private val secrets: List<String>,
    private val provider: ResolvedMediaProvider,
    private val voiceId: String,
) : MediaPostHandler {
    override suspend fun handle(response: HttpResponse): MediaGenerationResult =
        store.buildTtsResponse(response.response, secrets, provider, voiceId)
}

/** Model list reply. */
class ModelListCall(
    private val store: AccountStore,
    private val secrets: List<String>,
) {
    suspend fun handle(response: HttpResponse): List<String> = modelListCall(store, secrets, response)
}
