/*
 * Answers a pending question. It first checks that remote control is available and the selected
 * target is allowed. It then reads the stored decision payload, or the request's raw data, and
 * resolves the approval for that thread.
 */
package app.chat

internal class SendMessageCoroutine(
    private val viewModel: ChatViewModel,
    private val request: PendingQuestion,
) {
    suspend operator fun invoke(key: ActionScope) {
        if (!viewModel.isRemoteControlAvailable) error(viewModel.subscriptionStatus)
        check(viewModel.isTargetAllowed(viewModel.uiState.value.selected)) { viewModel.remoteControlMessage() }
        val decisionKey = viewModel.questionDecisionKey(request.id)
        val raw = viewModel.store.getSecureValue(decisionKey) ?: request.raw
        val threadId = getStringOrDefault("thread_id", "", raw)
        // A missing thread_id falls back to the empty default, so it fails here too.
        require(!threadId.isBlank()) { "原请求对话缺失" }
        viewModel.resolveApproval(request.id, threadId, key)
    }
}
