package app.chat;

import app.auth.AuthHolder;
import kotlin.coroutines.Continuation;

public final class ChatSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AuthHolder this$0;

    public ChatSuspendContinuation(AuthHolder authHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = authHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so handle continues from the stored label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(false, null, this);
    }
}
