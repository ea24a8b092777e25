/*
 * Coroutine body that first rethrows any failure it was resumed with, then ends by throwing an
 * IllegalStateException carrying the text of the session's remote-control message. invoke makes a
 * fresh copy for the given continuation and runs it.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel session;

    public RequestCoroutine(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.session = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The key is cast but not passed on: create ignores its value argument, so the copy holds
        // only the session and the continuation.
        ActionScope key = (ActionScope) obj;
        ((RequestCoroutine) create(key, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // invokeSuspend never returns normally, so this statement is not reached.
        throw null;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RequestCoroutine(this.session, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        throw new IllegalStateException(this.session.remoteControlMessage().toString());
    }
}
