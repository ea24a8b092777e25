package app.chat

/** Marks a question's reply as being sent while the resolve request is in flight. */
internal class ClearPendingQuestionResponse(private val question: PendingQuestion) : (UiState) -> UiState {
    override fun invoke(state: UiState): UiState =
        ChatViewModel.edit(state, "questionResponses", state.questionResponses + (question.id to "sending"))
}

/** After a failed send, drops the "sending" mark unless another update replaced it meanwhile. */
internal class RestorePendingQuestionResponseIfUnchanged(private val question: PendingQuestion) : (UiState) -> UiState {
    override fun invoke(state: UiState): UiState =
        if (state.questionResponses[question.id] != "sending") state
        else ChatViewModel.edit(state, "questionResponses", state.questionResponses - question.id)
}

/** Sets whether the studio's object list is being loaded. */
internal class StudioListLoading(private val loading: Boolean) : (UiState) -> UiState {
    override fun invoke(state: UiState): UiState = ChatViewModel.edit(
        state, "studio",
        StudioUiState.copy(state.studio, null, null, null, false, loading, null, null, false, null, false, null, null, null, null, false, null, 0L, false, false, null, 0x3FFFDE),
    )
}
