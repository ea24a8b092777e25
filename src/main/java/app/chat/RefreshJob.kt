package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The delayed refresh that RefreshDebouncer launches: after the delay it runs onRefresh, and again
 * for every request that came in meanwhile, taking the requested flag each time.
 */
class RefreshJob(private val delayMs: Long, private val debouncer: RefreshDebouncer, private val onRefresh: Any) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        while (synchronized(debouncer) { debouncer.requested.also { debouncer.requested = false } }) {
            (onRefresh as suspend () -> Unit).invoke()
        }
    }
}
