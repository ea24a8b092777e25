/*
 * Suspend lambda that, whenever it runs, fails by throwing an IllegalStateException whose message
 * is the view model's current subscription status. invoke builds a fresh instance through create
 * and runs it immediately, so the exception reaches the caller directly.
 */
package app.chat;

import coroutines.PublishContinuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ThreadSuspendLambda extends PublishContinuation implements Function2<Object, Object, Object> {
    public final ChatViewModel this$0;

    public ThreadSuspendLambda(ChatViewModel chatViewModel, Continuation progress) {
        super(2, progress);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionScope scope = (ActionScope) obj;
        ((ThreadSuspendLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
        // invokeSuspend always throws, so this is never reached
        throw null;
    }

    @Override
    public final Continuation create(Continuation progress, Object obj) {
        // The scope argument is dropped, and only the view model and the continuation carry over.
        return new ThreadSuspendLambda(this.this$0, progress);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows that failure first; otherwise the status text becomes the
        // exception message.
        ResultKt.throwOnFailure(obj);
        throw new IllegalStateException(this.this$0.getSubscriptionStatus().toString());
    }
}
