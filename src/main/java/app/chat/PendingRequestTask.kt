/*
 * Runs one tool call and reports a failure to the studio only if it is not a cancellation, the
 * scope is still current, and the call's thread_id equals the active thread. The key is always
 * removed from activeRequestKeysRef afterwards.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject

class PendingRequestTask(
    private val vm: ChatViewModel,
    private val call: JsonObject,
    private val scope: ActionScope,
    private val key: String
) {
    suspend operator fun invoke() {
        try {
            vm.executeTool(call)
        } catch (e: Exception) {
            if (
                e !is CancellationException &&
                vm.isCurrentRequest(scope) &&
                vm.activeThreadId == AuthJsonKt.getStringOrDefault("thread_id", "", call)
            ) {
                vm.applyStudio(Studio.Error(e))
            }
        } finally {
            vm.activeRequestKeysRef.remove(key)
        }
    }
}
