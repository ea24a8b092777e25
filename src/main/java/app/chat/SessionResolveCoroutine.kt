/*
 * Awaits a conversation and, while the action scope stays the current request, refreshes session
 * state, marks the conversation active, syncs its thread and clears its drafts.
 */
package app.chat

import kotlinx.coroutines.Deferred

internal class SessionResolveCoroutine(
    private val service: Deferred<Conversation>,
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke(key: ActionScope) {
        val profile = service.await()
        if (!viewModel.isCurrentRequest(key)) return
        viewModel.refreshSessionState(key)
        // Checked again after each call, because a newer request may have replaced this one.
        if (!viewModel.isCurrentRequest(key)) return
        viewModel.activeThreadId2 = profile.id
        viewModel.syncThread(profile.id, key)
        // Drafts are cleared only if the thread is still active.
        if (viewModel.isCurrentRequest(key) && viewModel.activeThreadId2 == profile.id) {
            viewModel.clearDraftsForThread(profile.id)
        }
    }
}
