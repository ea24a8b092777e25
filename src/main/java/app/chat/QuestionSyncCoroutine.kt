/*
 * Reloads the selected conversation's thread objects from the server and applies them only if the
 * session, the studio thread and the flight generation are still current when the fetch returns.
 * startFlight and finishFlight bracket the work. finishFlight always runs and receives whether
 * results were applied, the message object refs captured before the fetch, and the applied list.
 * The studio loading flag is set first and cleared at the end, but only while the session is still
 * current.
 */
package app.chat

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject

class QuestionSyncCoroutine(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(invocation: ActionScope) {
        // Fails with the subscription status text when remote control is unavailable; having no
        // selected conversation returns quietly.
        if (viewModel.isApiOnly() || !viewModel.isRemoteControlAvailable()) {
            throw IllegalStateException(viewModel.getSubscriptionStatus().toString())
        }
        val thread = viewModel.uiState.value.selected ?: return
        if (!viewModel.isTargetAllowed(thread)) throw IllegalStateException(viewModel.remoteControlMessage().toString())
        val sync = viewModel.approvalHandler.startFlight(thread.id)
        viewModel.applyUpdate(StudioListLoading(true))
        var sentMessageRefs = emptyList<Any?>()
        var resumed = false
        var appliedQuestions: List<StudioObject>? = null
        try {
            // Captured before the fetch so that finishFlight gets these refs even if the fetch
            // fails.
            sentMessageRefs = viewModel.uiState.value.messages.flatMap { (it as ChatMessage).objectRefs }
            val questions = viewModel.apiClient.getThreadObjects(thread.id)
            // Drops a stale result if the user switched threads or a newer flight began; resumed
            // then stays false.
            if (viewModel.isCurrentSession(invocation, thread) &&
                viewModel.uiState.value.studio.threadId == thread.id &&
                viewModel.approvalHandler.isCurrent(thread.id, sync.generation)
            ) {
                viewModel.applyUpdate(MessagesUpdater(questions, invocation, thread, 0))
                viewModel.launchInlinePreviewJob()
                resumed = true
                appliedQuestions = questions
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            if (viewModel.isCurrentSession(invocation, thread)) viewModel.applyUpdate(ModelFetchHandler(false, null, viewModel, cause))
        } finally {
            viewModel.approvalHandler.finishFlight(thread.id, sync, resumed, sentMessageRefs, appliedQuestions)
            if (viewModel.isCurrentSession(invocation, thread)) {
                clearPending()
                viewModel.uiState.value.selected?.takeIf { it.id == thread.id }?.let {
                    viewModel.updateSession(it, false)
                }
            }
        }
    }

    // Drops the loading marker of the studio list.
    private fun clearPending() {
        // Locks uiState so this read-modify-write does not interleave with other code that locks
        // the same object.
        synchronized(viewModel.uiState) {
            val state = viewModel.uiState.value
            viewModel.uiState.value = StudioListLoading(false).invoke(state)
        }
    }
}
