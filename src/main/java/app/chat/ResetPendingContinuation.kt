package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when a tapped computer-request push cannot be handled (API-only mode or code mode off):
 * the pending selection and target are cleared.
 */
class ResetPendingContinuation(
    private val vm: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.resetSelectionState()
    }
}
