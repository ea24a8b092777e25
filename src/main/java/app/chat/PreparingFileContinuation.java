/*
 * Coroutine body that, once resumed, rethrows any failure it was given and otherwise always throws
 * IllegalStateException with a fixed message. l ignores its scope argument and builds a new
 * instance with arity 2.
 */
package app.chat;

import h3.Function2;

public final class PreparingFileContinuation extends a3.i_2 implements Function2 {
    public PreparingFileContinuation(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((PreparingFileContinuation) l((kotlin.coroutines.Continuation) obj2, (ActionScope) obj)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        return new PreparingFileContinuation(2, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        throw new IllegalStateException("正在准备文件选择，请稍候");
    }
}
