/*
 * Coroutine lambda whose body always throws IllegalStateException with a fixed message, whatever
 * key it is invoked with. Callers that run it therefore never get a normal result.
 */
package app.chat;

import continuations.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RequireComputerSelection extends SuspendLambda implements Function2<Object, Object, Object> {

    public RequireComputerSelection(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object key, Object continuation) {
        ActionScope sessionKey = (ActionScope) key;
        ((RequireComputerSelection) create((Continuation) continuation, sessionKey)).invokeSuspend(Unit.INSTANCE);
        // This line is never reached, because invokeSuspend always throws first; the null throw
        // only satisfies the declared return type.
        throw null;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // The passed key is dropped, so the new instance captures only the continuation.
        return new RequireComputerSelection(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        throw new IllegalStateException("\u8bf7\u5148\u9009\u62e9\u539f\u7535\u8111");
    }
}
