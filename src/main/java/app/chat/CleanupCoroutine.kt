/*
 * Hands a pending UI error to the dispatcher as a message and then dismisses it; does nothing when
 * the state holds no error.
 */
package app.chat

import D.Y2_2
import D.W2_2

internal class CleanupCoroutine(
    private val state: UiState,
    private val dispatcher: Y2_2,
    private val actions: OriaUiActions,
) {
    suspend operator fun invoke() {
        val text = state.error ?: return
        dispatcher.a(W2_2(2, text, null, false))
        actions.dismissError()
    }
}
