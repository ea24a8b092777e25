package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The debounced run that Debouncer launches: it waits out the delay, then runs the newest block,
 * and runs it once more whenever another request came in while it ran.
 */
class DebounceLambda(private val delayMs: Long, private val state: DebounceState, private val debouncer: Debouncer) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        do {
            val block = synchronized(debouncer) {
                state.running = true
                state.rescanRequested = false
                debouncer.action
            }
            (block as suspend () -> Unit).invoke()
        } while (synchronized(debouncer) { state.rescanRequested })
    }
}
