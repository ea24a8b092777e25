package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The L$ and Z$ fields hold refreshAccessToken's locals across suspension so that it can continue from the step
 * stored in label.
 */
public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public ObjectRef L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public oauth.PersistedOAuthSession L$7;
    public boolean Z$0;
    public Object result;
    public int label;
    public final EventBuilder this$0;

    public ResumeContinuation(EventBuilder builder, Continuation continuation) {
        super(continuation);
        this.this$0 = builder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells refreshAccessToken that this continuation is being resumed, not passed in by a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshAccessToken(false, null, this);
    }
}
