/*
 * Waits 80 ms, then calls client.sync(scope); cancellation is rethrown so both steps can be
 * cancelled, and any other exception is swallowed.
 */
package app.chat

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay

internal class DelayedSyncJob(
    private val client: ChatViewModel,
    private val scope: ActionScope
) {
    suspend fun run() {
        delay(80L)
        try {
            client.sync(scope)
        } catch (c: CancellationException) {
            throw c
        } catch (_: Exception) {
        }
    }
}
