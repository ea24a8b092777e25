/*
 * Coroutine body whose o first rethrows any failed result and otherwise throws
 * IllegalStateException. e runs a fresh copy from l, so every invocation ends in an exception. l
 * always creates the copy with arity 2.
 */
package app.chat;

public final class QueueSendLambda extends a3.i_2 implements h3.e_2 {
    public QueueSendLambda(int i3, kotlin.coroutines.Continuation continuation) {
        super(i3, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        ActionScope id = (ActionScope) obj;
        ((QueueSendLambda) l((kotlin.coroutines.Continuation) obj2, id)).o(kotlin.Unit.INSTANCE);
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        return new QueueSendLambda(2, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        throw new IllegalStateException("排队消息内容不能为空");
    }
}
