/*
 * Holds fields used across a registerDevice call and re-enters that call when resumed.
 */
package app.chat;

public final class ScopedRequestContinuation extends a3.c_2 {
    public h3.c_2 onResult;
    public h3.c_2 onError;
    public ResolvedPushAuth registration;
    public ApiClient endpoint;
    public Object result;
    public int label;
    public final PushManager manager;

    public ScopedRequestContinuation(PushManager pushManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.manager = pushManager;
    }

    @Override
    public final Object o(Object result) {
        Object target;
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets the sign bit of label and keeps its low bits.
        // registerDevice is then called with six nulls and this object, and its return value is
        // passed straight back.
        this.label |= Integer.MIN_VALUE;
        target = this.manager.registerDevice(null, null, null, null, null, null, this);
        return target;
    }
}
