/*
 * Suspends until a host-key prompt is answered. It reports the waiting status, publishes a
 * deferred as the active job, shows the prompt, and returns the Boolean that completes the
 * deferred. The finally block runs after an answer, a cancellation or a failure.
 */
package app.chat

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.isActive

internal class ClearStateCoroutine(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke(action: HostKeyPrompt): Boolean {
        viewModel.reportProgress(viewModel.activeLease, "waiting_for_native_host_key")
        val waiter = CompletableDeferred<Boolean>()
        // Whoever completes this deferred supplies the value returned below.
        viewModel.activeJob = waiter
        viewModel.applyUpdate { it.copy(hostKeyPrompt = action) }
        try {
            return waiter.await()
        } finally {
            viewModel.activeJob = null
            // The prompt is cleared under the state's lock.
            synchronized(viewModel.uiState) {
                viewModel.uiState.value = viewModel.uiState.value.resetState()
            }
            // Progress returns to running only if this coroutine was not cancelled.
            if (coroutineContext.isActive) viewModel.reportProgress(viewModel.activeLease, "running")
        }
    }

    companion object {
        private fun UiState.resetState() = copy(hostKeyPrompt = null)
    }
}
