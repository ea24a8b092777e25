package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The terminal's 120×40 key: the open shell's window and the local screen take that size. */
class ExpiredSessionCheck(
    private val vm: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val active = vm.eventBus.activeShell?.first
        if (active != null) {
            withContext(Dispatchers.IO) {
                (ResizeTerminalContinuation(vm.eventBus, active.threadId, active.modeRevision, null) as suspend CoroutineScope.() -> Any?)(this)
            }
        }
        vm.dispatcher.resize(120, 40)
        @Suppress("UNCHECKED_CAST")
        vm.applyUpdate(KeyCompanion(vm, 13) as (UiState) -> UiState)
    }
}
