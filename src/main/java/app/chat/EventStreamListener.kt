package app.chat

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/** Receives the server events of the open stream, each the JSON of one `data:` line. */
interface EventSink {
    /** The stream is open; resumed is true when it was reopened after a break. */
    fun onOpen(resumed: Boolean)

    fun onEvent(event: JsonObject)
}

/**
 * Listener of one event stream connection. Events go to the sink while generation is still the
 * client's current stream; a broken stream is reopened after the last event seen, with a growing
 * delay, until the retries run out and onClosed reports the failure.
 */
class EventStreamListener(
    private val client: ApiClient,
    private val closed: AtomicBoolean,
    private val generation: Long,
    private val onClosed: (Boolean, Throwable?) -> Unit,
    private val sink: EventSink,
    backoffFactor: Int,
    retryCount: Int,
    afterEventId: Long,
    private val resumed: Boolean,
    private val token: String?,
) : EventSourceListener() {
    @Volatile
    private var lastEventId = afterEventId

    // An open stream starts the count of failed attempts over.
    @Volatile
    private var retries = retryCount

    @Volatile
    private var backoff = backoffFactor

    private fun isCurrent() = client.streamGeneration.get() == generation && !closed.get()

    override fun onOpen(eventSource: EventSource, response: Response) {
        if (!isCurrent()) return
        retries = 0
        backoff = 1
        sink.onOpen(resumed)
    }

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        if (!isCurrent()) return
        val event = runCatching { JsonHelper.json.parseToJsonElement(data) as? JsonObject }.getOrNull() ?: return
        // The id line and the id field name the same event; either one moves the resume point.
        val eventId = id?.toLongOrNull() ?: (event["id"] as? JsonPrimitive)?.longOrNull
        if (eventId != null && eventId > lastEventId) lastEventId = eventId
        sink.onEvent(event)
    }

    override fun onClosed(eventSource: EventSource) {
        // The server ended the stream; it is reopened like a broken one.
        reconnect(null)
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        val code = response?.code
        response?.close()
        // An answer that is no stream (401 after a token change, 403, 404) is not retried.
        if (code != null && code in 400..499) {
            if (isCurrent() && closed.compareAndSet(false, true)) onClosed(false, t ?: HttpStatusException(code, "事件流已关闭（$code）"))
            return
        }
        reconnect(t)
    }

    private fun reconnect(error: Throwable?) {
        if (!isCurrent() || !closed.compareAndSet(false, true)) return
        // A stream opened without a token cannot be resumed; nor can one past its retries.
        if (token == null || retries >= MAX_RETRIES) {
            onClosed(error == null, error)
            return
        }
        val after = lastEventId
        val delayMillis = (RETRY_DELAY_MILLIS * backoff).coerceAtMost(MAX_DELAY_MILLIS)
        val nextRetries = retries + 1
        val nextFactor = backoff * 2
        client.reconnectJob = client.scope.launch {
            delay(delayMillis)
            client.reconnectEventStream(after, generation, nextRetries, true, nextFactor, sink, onClosed)
        }
    }

    companion object {
        private const val MAX_RETRIES = 6
        private const val RETRY_DELAY_MILLIS = 1_000L
        private const val MAX_DELAY_MILLIS = 30_000L
    }
}
