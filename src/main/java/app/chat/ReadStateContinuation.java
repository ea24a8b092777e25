/*
 * Resume frame for ApiClient.getQuestion: o stores the result, sets label's sign bit and calls
 * getQuestion again with null and this frame.
 */
package app.chat;

public final class ReadStateContinuation extends a3.c_2 {
    public int label;
    public Object result;
    public final ApiClient apiClient;

    public ReadStateContinuation(ApiClient apiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.getQuestion(null, this);
    }
}
