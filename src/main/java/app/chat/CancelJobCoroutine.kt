/*
 * Refreshes the view model's capabilities for the stored scope, or for the current key when none
 * was given, and swallows any failure except cancellation.
 */
package app.chat

import java.util.concurrent.CancellationException

internal class CancelJobCoroutine(
    private val viewModel: ChatViewModel,
    private val key: ActionScope?,
) {
    suspend operator fun invoke() {
        try {
            viewModel.refreshCapabilities(key ?: viewModel.currentKey())
        } catch (coroutineError: CancellationException) {
            // Rethrown so that a cancelled coroutine still stops.
            throw coroutineError
        } catch (_: Exception) {
        }
    }
}
