package app.chat

/**
 * A state update for a thread that ThreadLoadTask has just fetched or created: kind 4 puts a newly
 * created thread at the top of the conversation list, any other kind selects it.
 */
class UiAction(private val conversation: Conversation, private val kind: Int) : (UiState) -> UiState {
    override fun invoke(state: UiState): UiState = when (kind) {
        4 -> UiState.copy(state, null, null, null, false, false, false, null, listOf(conversation) + state.conversations.filter { (it as Conversation).id != conversation.id }, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -129, -1)
        else -> UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, conversation, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -4194305, -1)
    }
}
