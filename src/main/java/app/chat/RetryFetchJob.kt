/*
 * Refreshes the access token after the event stream was refused, then reopens the stream under the
 * same generation. RefreshAndReconnect is the coroutine block that builds a RetryFetchJob and
 * turns the AuthRetryCallback into its result callback. RetryFetchJob calls refreshAccessToken,
 * compares owner.streamGeneration with the generation it was created with, and then calls
 * startEventStream, which forwards to ApiClient.openStream. Whenever that check finds a different
 * generation, the job returns without calling onResult, so only the current stream reports.
 */
package app.chat

import java.util.concurrent.CancellationException

class RetryFetchJob(
    private val owner: ApiClient,
    private val url: String,
    private val expectedGeneration: Long,
    private val onResult: ResultCallback,
    private val lastProcessedSeq: Long,
    private val attempt: Int,
    private val policy: StudioCallback
) {
    suspend operator fun invoke() {
        // CancellationException is rethrown so that cancellation propagates. Any other refresh
        // failure reports (false, null), but only while the generation still matches.
        val refreshedToken = try {
            owner.refreshAccessToken(url)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (owner.streamGeneration.get() == expectedGeneration) onResult(false, null)
            return
        }
        // A newer stream was started while the refresh ran, so this attempt is dropped silently.
        if (owner.streamGeneration.get() != expectedGeneration) return
        if (refreshedToken != null) {
            try {
                // Resumes after lastProcessedSeq with attempt reset to 0, tokenRefreshed set to
                // true and reconnectAttempt one higher. For example, attempt 2 reopens as
                // reconnectAttempt 3.
                startEventStream(owner, lastProcessedSeq, expectedGeneration, attempt = 0, tokenRefreshed = true, reconnectAttempt = attempt + 1, reconnectPolicy = policy, onResult = onResult)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (owner.streamGeneration.get() == expectedGeneration) onResult(false, null)
            }
        } else {
            // A null token is reported as a failure with status 401.
            onResult(false, 401)
        }
    }
}

/** Reopens the event stream after a token refresh, under the generation it was started with. */
internal fun startEventStream(
    owner: ApiClient,
    afterEventId: Long,
    generation: Long,
    attempt: Int,
    tokenRefreshed: Boolean,
    reconnectAttempt: Int,
    reconnectPolicy: StudioCallback,
    onResult: ResultCallback,
) = ApiClient.openStream(owner, afterEventId, generation, attempt, tokenRefreshed, reconnectAttempt, reconnectPolicy) { ok, status -> onResult(ok, status) }

/** The refresh-then-reconnect block the stream-open callback launches after a refused token; it runs RetryFetchJob. */
class RefreshAndReconnect(
    private val owner: ApiClient,
    private val staleToken: String,
    private val generation: Long,
    private val finished: AuthRetryCallback,
    private val afterEventId: Long,
    private val attempt: Int,
    private val sink: StudioCallback,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Java starts it as it starts a decompiled suspend lambda, with a trailing null completion.
    constructor(owner: ApiClient, staleToken: String, generation: Long, finished: AuthRetryCallback, afterEventId: Long, attempt: Int, sink: StudioCallback, completion: kotlin.coroutines.Continuation<*>?) :
        this(owner, staleToken, generation, finished, afterEventId, attempt, sink)

    /**
     * Passes staleToken as RetryFetchJob's url argument and wraps finished.e as the
     * ResultCallback. The scope is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        RetryFetchJob(owner, staleToken, generation, { ok, status -> finished.e(ok, status) }, afterEventId, attempt, sink)()
}
