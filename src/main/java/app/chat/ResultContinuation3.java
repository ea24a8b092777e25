/*
 * Continuation frame for ApiClient.getActiveTurn: on resume it stores the result, sets the top bit
 * of generation, and re-enters getActiveTurn with a null argument and itself.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation3 extends ContinuationImpl {
    public StudioActiveTurn turn;
    public Object result;
    public int generation;
    public final ApiClient owner;

    public ResultContinuation3(ApiClient apiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.generation |= Integer.MIN_VALUE;
        return this.owner.getActiveTurn(null, this);
    }
}
