package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

private suspend fun ChatViewModel.sendOutputItem(
    item: OutputItem,
    scope: CoroutineScope
) {
    // Fails with subscriptionStatus as the message when apiOnly is set or remote control is
    // unavailable, before any state changes.
    if (apiOnly || !isRemoteControlAvailable()) {
        throw IllegalStateException(subscriptionStatus)
    }
    if (!isTargetAllowed(_uiState.value.selected)) {
        throw IllegalStateException(remoteControlMessage())
    }
    val state = _sessionState
    val threadId = state.value.threadId
    // Each send takes the next backoffCounter value; later isCurrentRequest checks compare this id
    // and threadId.
    val requestId = backoffCounter.incrementAndGet()
    activeThreadId = threadId
    // Shows the item's title with empty text and a loading flag before any network request.
    state.value = state.value.copy(
        detailTitle = item.title,
        detailText = "",
        detailLoading = true,
    )
    pendingInput = item
    retryCount = 0
    lastRevision = 0
    inputText = null
    try {
        if (item.kind == "source") {
            // Source items load from page 0; a null thread id is passed as an empty string.
            fetchSourceItemPage(threadId ?: "", item.id, 0, requestId)
        } else {
            val text = when (item.kind) {
                "message" -> {
                    val message = getOrCreateObject(
                        "message",
                        apiClient.requestRaw("messages/${item.id}", null, true),
                    )
                    // Uses "text" if present, then "content", then an empty string.
                    getStringOrDefault("text", getStringOrDefault("content", "", message), message)
                }
                else -> {
                    val toolCall = getOrCreateObject(
                        "tool_call",
                        apiClient.requestRaw("tool-calls/${item.id}", null, true),
                    )
                    // An object result yields "output", then "content", then its own JSON text; a
                    // missing result gives empty text; any other element gives its string form.
                    when (val result = toolCall["result"]) {
                        is JsonObject -> getStringOrDefault("output", getStringOrDefault("content", result.toString(), result), result)
                        null -> ""
                        else -> result.toString()
                    }
                }
            }
            if (isCurrentRequest(threadId, requestId)) {
                inputText = text
                applyInputText()
            }
        }
    } catch (error: CancellationException) {
        // Rethrown ahead of the general catch so cancellation is never treated as a failed send.
        throw error
    } catch (error: Exception) {
        // Failures of superseded requests are dropped silently.
        if (!isCurrentRequest(threadId, requestId)) return
        throw error
    } finally {
        // Only the current request clears the loading flag.
        if (isCurrentRequest(threadId, requestId)) {
            state.value = state.value.copy(
                detailLoading = false,
            )
        }
    }
}

/** The request block that sends one output item; Java starts it through launchRequest. */
class ChatSendCoroutine(private val viewModel: ChatViewModel, private val item: OutputItem) : suspend (ActionScope) -> Unit {
    /**
     * coroutineScope returns only after the send and any children finish, and it passes their
     * exceptions to the caller.
     */
    override suspend fun invoke(scope: ActionScope) = kotlinx.coroutines.coroutineScope { viewModel.sendOutputItem(item, this) }
}
