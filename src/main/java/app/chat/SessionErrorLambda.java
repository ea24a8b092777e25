/*
 * A suspend lambda whose body always fails with an IllegalStateException that carries the view
 * model's subscription status text.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel settings;

    public SessionErrorLambda(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.settings = chatViewModel;
    }

    /**
     * invokeSuspend always throws, so the exception leaves from here and the statement after it is
     * never reached.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        ActionScope scope = (ActionScope) object;
        SessionErrorLambda lambda = (SessionErrorLambda) create(scope, (Continuation) object2);
        lambda.invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionErrorLambda(this.settings, completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // The message is whatever getSubscriptionStatus().toString() returns at the moment of the
        // call.
        throw new IllegalStateException(this.settings.getSubscriptionStatus().toString());
    }
}
