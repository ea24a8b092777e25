package app.chat

import java.util.concurrent.CancellationException

class RetryFetchJob(
    private val owner: ApiClient,
    private val url: String,
    private val expectedGeneration: Long,
    private val onResult: ResultCallback,
    private val lastProcessedSeq: Long,
    private val attempt: Int,
    private val policy: ReconnectPolicy
) {
    suspend operator fun invoke() {
        val refreshedToken = try {
            owner.refreshAccessToken(url)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as a failed fetch.
            throw e
        } catch (e: Exception) {
            // Only report when no newer stream generation has replaced this one.
            if (owner.streamGeneration.get() == expectedGeneration) onResult(false, null)
            return
        }
        if (owner.streamGeneration.get() != expectedGeneration) return
        if (refreshedToken != null) {
            try {
                // Fresh token: restart streaming with attempt reset to 0 and the reconnect count
                // advanced by one.
                startEventStream(owner, lastProcessedSeq, expectedGeneration, attempt = 0, tokenRefreshed = true, reconnectAttempt = attempt + 1, reconnectPolicy = policy, onResult = onResult)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (owner.streamGeneration.get() == expectedGeneration) onResult(false, null)
            }
        } else {
            // A null refreshed token is reported as status 401.
            onResult(false, 401)
        }
    }
}
