package app.chat

/** The state update that clears the error shown to the user. */
object ClearError : (UiState) -> UiState {
    override fun invoke(state: UiState): UiState = UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -65, -1)
}
