/*
 * Suspend block that does no work. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit. invokeSuspend rethrows a failed result and otherwise finishes with
 * Unit, so the coroutine completes at once.
 */
package app.chat;

import coroutines.PublishContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that takes a ActionScope, ignores it and completes with Unit.
 */
public final class EmptySuspendAction extends PublishContinuation implements Function2<Object, Object, Object> {
    public EmptySuspendAction(int i, Continuation list) {
        super(i, list);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionScope key = (ActionScope) obj;
        // The first argument is cast to ActionScope, and any other type throws ClassCastException.
        // After the cast it is never used.
        return ((EmptySuspendAction) create((Continuation) obj2, key)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation list, Object obj) {
        // The scope argument is ignored. The new instance only wraps the completion continuation,
        // with arity 2.
        return new EmptySuspendAction(2, list);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
