/*
 * Continuation frame for ApiClient.getThreadObjects: on resume it stores the result, sets the top
 * bit of generation, and re-enters getThreadObjects with null and itself.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public Object result;
    public int generation;
    public final ApiClient owner;

    public ServiceContinuation(ApiClient apiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.generation |= Integer.MIN_VALUE;
        return this.owner.getThreadObjects(null, this);
    }
}
