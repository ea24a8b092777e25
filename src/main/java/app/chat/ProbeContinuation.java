/*
 * Carries the state of a suspended ApiClient.refreshTokenIfNeeded call; on resume it stores the
 * result and calls that method again with itself.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeContinuation extends ContinuationImpl {
    public ApiClient pendingController;
    public Object result;
    public int labelState;
    public final ApiClient controller;

    public ProbeContinuation(ApiClient apiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.controller = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        // Sets the sign bit of labelState before re-entering, and passes false as the flag.
        this.labelState |= Integer.MIN_VALUE;
        return this.controller.refreshTokenIfNeeded(false, this);
    }
}
