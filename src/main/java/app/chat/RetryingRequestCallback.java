/*
 * Handles the end of one server-sent event stream opened by ApiClient. It retries the stream with
 * a fresh nonce, or hands it to a refresh-then-reconnect job, or reports the outcome to finished.
 * A callback counts only while the client's streamGeneration still equals the captured throwable
 * value. The shared generation flag lets only one response be handled. errorCode counts attempts,
 * and retries stop once it reaches 4. Each reopened stream gets a new callback with errorCode and
 * errorMessage increased by one.
 */
package app.chat;

import okhttp3.sse.EventSource;
import i3.j_2;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RetryingRequestCallback {

    public final ApiClient client;

    /**
     * Shared flag: handleResponse sets it with compareAndSet, and handleFailure only reads it.
     */
    public final AtomicBoolean generation;
    /**
     * The stream generation this callback belongs to, compared with client.streamGeneration before
     * acting.
     */
    public final long throwable;

    public final AuthRetryCallback finished;

    public final StudioCallback studioCallback;
    /**
     * Attempt counter: attempts made with values 0 through 3 may retry, and a callback carrying 4
     * never does.
     */
    public final int errorCode;
    /**
     * Counter passed to shouldRetryWithNonce and incremented on each nonce retry.
     */
    public final int errorMessage;
    public final long info;
    /**
     * When true, the token-refresh path is skipped even if a refresher exists.
     */
    public final boolean config;

    public final String message;

    public RetryingRequestCallback(ApiClient client, AtomicBoolean generation, long throwable, AuthRetryCallback finished, StudioCallback studioCallback, int errorCode, int errorMessage, long info, boolean config, String message) {
        this.client = client;
        this.generation = generation;
        this.throwable = throwable;
        this.finished = finished;
        this.studioCallback = studioCallback;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.info = info;
        this.config = config;
        this.message = message;
    }

    public final void handleResponse(EventSource eventSource, okhttp3.Response response) {
        j_2.e(eventSource, "eventSource");
        // The nonce is captured from any non-null response before the generation check, so stale
        // streams still update it.
        String nonce = response != null ? this.client.captureDpopNonce(response) : null;
        if (this.client.streamGeneration.get() != this.throwable) {
            return;
        }
        // Only the first outcome of this stream is handled.
        if (!this.generation.compareAndSet(false, true)) {
            return;
        }
        byte[] body;
        if (response != null) {
            // The body is read only for 400 and 401. A failed read becomes an empty array, so
            // retry checks see zero bytes instead of an exception. For example, a 503 reaches the
            // checks below with an empty body.
            int code = response.code();
            if (code == 400 || code == 401) {
                Object result;
                try {
                    result = response.body().bytes();
                } catch (Throwable error) {
                    result = kotlin.ResultKt.createFailure(error);
                }
                byte[] empty = new byte[0];
                body = (byte[]) (result instanceof kotlin.Result.Failure ? empty : result);
            } else {
                body = new byte[0];
            }
        } else {
            body = new byte[0];
        }
        boolean canRetry = this.errorCode < 4;
        if (canRetry && response != null && ApiClient.shouldRetryWithNonce(this.client, response, body, nonce, this.errorMessage, true)) {
            // A nonce retry reopens the stream under the same generation, with both counters
            // increased. This callback then stops without reporting.
            ApiClient.openStream(this.client, this.info, this.throwable, this.errorMessage + 1, this.config, this.errorCode + 1, this.studioCallback, this.finished);
            return;
        }
        Object session = this.client.getTokenRefresher();
        if (canRetry && response != null && !this.config && session != null) {
            if (ApiClient.needsTokenRefresh(response, body, true)) {
                ApiClient apiClient = this.client;
                Object lock = apiClient.lock;
                long streamId = this.throwable;
                synchronized (lock) {
                    // The generation is checked again under the lock. A stream replaced in the
                    // meantime returns without starting a job or reporting.
                    if (apiClient.streamGeneration.get() == streamId) {
                        // Replace any pending reconnect with a refresh-then-reconnect job.
                        kotlinx.coroutines.Job job = apiClient.reconnectJob;
                        if (job != null) {
                            job.cancel((java.util.concurrent.CancellationException) null);
                        }
                        // The job from t3.x_2.w is stored in reconnectJob, so a later refresh can
                        // cancel it the same way the previous one was cancelled just above.
                        apiClient.reconnectJob = t3.x_2.w(apiClient.scope, null, null, new RefreshAndReconnect(apiClient, this.message, streamId, this.finished, this.info, this.errorCode, this.studioCallback, null), 3);
                        return;
                    }
                }
                return;
            }
        }
        // Reached when no retry applies. Callers get FALSE and the HTTP code, or null when there
        // was no response, and only if the stream is still current.
        if (this.client.streamGeneration.get() == this.throwable) {
            this.finished.e(Boolean.FALSE, response != null ? Integer.valueOf(response.code()) : null);
        }
    }

    /**
     * Captures a nonce from the response, then reports TRUE with a null code. It reports only if
     * no response has been handled yet and the stream is still current. It does not set generation
     * itself.
     */
    public final void handleFailure(EventSource eventSource, okhttp3.Response response) {
        j_2.e(eventSource, "eventSource");
        ApiClient apiClient = this.client;
        apiClient.captureDpopNonce(response);
        if (!this.generation.get() && apiClient.streamGeneration.get() == this.throwable) {
            this.finished.e(Boolean.TRUE, null);
        }
    }
}
