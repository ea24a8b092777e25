/*
 * Closes one session by running DisconnectSuspend on the IO dispatcher with the conversation's
 * mode revision and id, the manager's event bus and the session id.
 */
package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSessionJob(
    private val manager: ChatViewModel,
    private val sessionId: String,
    private val conversation: Conversation
) {
    /**
     * runCatching returns a Result, so a failed disconnect is handed back to the caller instead of
     * being thrown.
     */
    suspend operator fun invoke() = runCatching {
        withContext(Dispatchers.IO) {
            (DisconnectSuspend(conversation.modeRevision, manager.eventBus, null, sessionId, conversation.id) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)(this)
        }
    }
}
