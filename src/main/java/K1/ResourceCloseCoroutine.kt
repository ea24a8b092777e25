package K1

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Waits until cancelled, then cancels the call and closes the response unless it was already closed.
 */
internal suspend fun CoroutineScope.ResourceCloseCoroutine(closed: AtomicBoolean, connection: ActiveHttpResponse) {
    try {
        awaitCancellation()
    } catch (e: Throwable) {
        // A response that was already closed is neither cancelled nor closed again. Rethrowing
        // keeps the cancellation propagating.
        if (!closed.get()) {
            connection.call.cancel()
            runCatching { connection.response.close() }
        }
        throw e
    }
}
