/*
 * Holds the suspended state for ApiClient.getHumanRequests. On resume, o stores the result, sets
 * the top bit of label and calls getHumanRequests again with this object.
 */
package app.chat;

public final class ContinuationState2 extends a3.c_2 {
    public String key;
    public EmptyStub store;
    public Object result;
    public int label;
    public final ApiClient repository;

    public ContinuationState2(final ApiClient repository, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getHumanRequests(null, this);
    }
}
