/*
 * Runs a delegate action for one request. It clears the error first and, if the delegate fails,
 * shows its message, but only while the request is still current.
 */
package app.chat

import java.util.concurrent.CancellationException

internal class SubmitAnswerCoroutine(
    private val session: ChatViewModel,
    private val request: ActionScope,
    private val delegate: suspend (ActionScope) -> Unit,
) {
    suspend fun run() {
        // A stale generation skips the action entirely.
        if (!session.isSameGeneration(request)) return
        if (session.isCurrentRequest(request)) session.applyUpdate(ClearError)
        try {
            delegate(request)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Cancellation is passed on; other failures reach the UI only for the current request.
            if (session.isCurrentRequest(request)) {
                session.applyUpdate(ChatViewModel.FieldUpdate("error", session.errorMessage(error)))
            }
        }
    }
}
