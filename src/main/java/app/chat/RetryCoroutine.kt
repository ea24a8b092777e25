/*
 * Runs a follow-up action for the selected conversation as a suspend function over an ActionScope,
 * after subscription, remote-control and target checks. It sets followupBusy in the studio state
 * before calling the action. It then applies the returned JSON, or fetches a snapshot when
 * applying fails. On any other exception it tries a snapshot refresh and then rethrows the
 * original error. The finally block clears followupBusy only while the studio's threadId still
 * equals this conversation's id.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject

internal class RetryCoroutine(
    val viewModel: ChatViewModel,
    val action: suspend (Conversation, String, ActionScope) -> JsonObject,
) : suspend (ActionScope) -> Unit {
    // Java starts it as it starts a decompiled suspend lambda, with a trailing null completion.
    constructor(viewModel: ChatViewModel, action: suspend (Conversation, String, ActionScope) -> JsonObject, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, action)
    override suspend operator fun invoke(session: ActionScope) {
        if (viewModel.isApiOnly() || !viewModel.isRemoteControlAvailable()) {
            throw IllegalStateException(viewModel.getSubscriptionStatus().toString())
        }
        val selected = viewModel.uiState.value.selected ?: return
        if (!viewModel.isTargetAllowed(selected)) {
            throw IllegalStateException(viewModel.remoteControlMessage().toString())
        }
        // Returns quietly when the conversation has no non-blank sourceThreadId; that id is passed
        // to the action as its text argument.
        val text = selected.sourceThreadId?.takeUnless { it.isBlank() } ?: return
        // followupBusy also serves as a re-entry guard: a call made while another is still running
        // returns without acting.
        if (JsonArrays.createTaskRecord(session.epoch, selected) == null || viewModel.uiState.value.studio.followupBusy) {
            return
        }
        viewModel.applyUpdate { it.copy(studio = it.studio.copy(followupBusy = true)) }
        try {
            val result = action(selected, text, session)
            // A result that isOperationPending flags is treated as a failure, so control goes to
            // the refresh-and-rethrow path below.
            if (ChatViewModel.isOperationPending(result)) {
                throw IllegalArgumentException("\u961f\u5217\u64cd\u4f5c\u72b6\u6001\u5c1a\u672a\u786e\u8ba4\uff0c\u8bf7\u5237\u65b0\u540e\u6838\u5bf9")
            }
            viewModel.requestCounter4.incrementAndGet()
            if (!viewModel.applyItems(selected, session, result)) {
                viewModel.fetchSnapshot(selected, session)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown untouched so that the general handler below does not start
            // a refresh for it.
            throw e
        } catch (e: Exception) {
            if (viewModel.matchesCurrentJob(session, selected)) {
                try {
                    viewModel.fetchSnapshot(selected, session)
                } catch (ce: CancellationException) {
                    throw ce
                } catch (t: Throwable) {
                    // a failed refresh must not replace the original error
                }
            }
            throw e
        } finally {
            // only reset the studio state if it still belongs to this thread
            if (viewModel.uiState.value.studio.threadId == selected.id) {
                synchronized(viewModel.uiState) {
                    viewModel.uiState.value = clearPending(viewModel.uiState.value)
                }
            }
        }
    }

    companion object {
        /**
         * Only followupBusy is cleared; the rest of the state is copied unchanged.
         */
        fun clearPending(state: UiState): UiState {
            return state.copy(
                studio = state.studio.copy(
                    followupBusy = false
                )
            )
        }
    }
}
