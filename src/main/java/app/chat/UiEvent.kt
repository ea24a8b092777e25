package app.chat

/**
 * Small UI-state events by kind: 1 opens the studio's object list (对话文件), 2 closes it once an object is picked, 3 ends an
 * upload picker whose request is gone, 9 clears the terminal before a new SSH session starts.
 */
class UiEvent(private val kind: Int) : (UiState) -> UiState {
    override fun invoke(state: UiState): UiState = when (kind) {
        1, 2 -> state.copy(studio = state.studio.copy(listOpen = kind == 1))
        3 -> state.copy(studioUploadPickerId = null)
        9 -> state.copy(terminal = "")
        else -> throw IllegalArgumentException("UiEvent $kind")
    }
}

/** Kind 6: an upload finished after its thread or selection moved on, so the flow ends without attaching it. */
class SimpleStateUpdate(private val kind: Int) : (UiState) -> UiState {
    override fun invoke(state: UiState): UiState = when (kind) {
        6 -> state.copy(busy = false)
        else -> throw IllegalArgumentException("SimpleStateUpdate $kind")
    }
}
