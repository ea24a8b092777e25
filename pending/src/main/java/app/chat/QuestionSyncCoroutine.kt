package app.chat

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject

class QuestionSyncCoroutine(private val viewModel: ChatViewModel) {
    /**
     * Throws when remote control can't be used. Returns quietly when no thread is selected.
     */
    suspend operator fun invoke(invocation: ActionScope) {
        if (viewModel.isApiOnly() || !viewModel.isRemoteControlAvailable()) {
            throw IllegalStateException(viewModel.getSubscriptionStatus().toString())
        }
        val thread = viewModel.uiState.value.selected ?: return
        if (!viewModel.isTargetAllowed(thread)) throw IllegalStateException(viewModel.remoteControlMessage().toString())
        // The sync begun here is always passed to finish in the finally block, even on
        // cancellation or failure.
        val sync = viewModel.approvalHandler.beginSync(thread.id)
        viewModel.applyUpdate(UiEvent(17))
        var sentMessageRefs = emptyList<JsonObject>()
        var resumed = false
        var appliedQuestions: List<JsonObject>? = null
        try {
            sentMessageRefs = viewModel.uiState.value.messages.flatMap { it.objectRefs }
            val questions = viewModel.apiClient.getThreadObjects(thread.id)
            // Fetched questions are applied only if the session, the question-sync thread and this
            // sync are all still current. Otherwise the results are dropped, so a stale fetch
            // can't overwrite newer state.
            if (viewModel.isCurrentSession(invocation, thread) &&
                viewModel.uiState.value.questionSync.threadId == thread.id &&
                viewModel.approvalHandler.isSyncCurrent(thread.id, sync.state)
            ) {
                viewModel.applyUpdate(UpdaterEvent(questions, invocation, thread))
                viewModel.launchInlinePreviewJob()
                resumed = true
                appliedQuestions = questions
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            if (viewModel.isCurrentSession(invocation, thread)) viewModel.applyUpdate(ProviderConfig(viewModel, cause, 3))
        } finally {
            viewModel.approvalHandler.finish(thread.id, sync, resumed, sentMessageRefs, appliedQuestions)
            if (viewModel.isCurrentSession(invocation, thread)) {
                clearPending()
                // The session is refreshed only if the same thread is still selected.
                viewModel.uiState.value.selected?.takeIf { it.id == thread.id }?.let {
                    viewModel.updateSession(it, false)
                }
            }
        }
    }

    // Drops the pending marker of the question sync state.
    private fun clearPending() {
        // The read and the write happen under one lock, so updates made under the same lock aren't
        // lost.
        synchronized(viewModel.uiState) {
            val state = viewModel.uiState.value
            viewModel.uiState.value = state.copy(questionSync = state.questionSync.copy(pending = null))
        }
    }
}
