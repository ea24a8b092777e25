package app.chat;

/**
 * Every path through this coroutine ends in a thrown exception, so invoking it never completes
 * normally.
 */
public final class QueueSendLambda extends a3.i_2 implements h3.e_2 {
    public QueueSendLambda(int i3, Y2.d_2 continuation) {
        super(i3, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        ActionScope id = (ActionScope) obj;
        ((QueueSendLambda) l((Y2.d_2) obj2, id)).o(U2.A_2.a);
        throw null;
    }

    @Override
    public final Y2.d_2 l(Y2.d_2 continuation, Object obj) {
        return new QueueSendLambda(2, continuation);
    }

    @Override
    public final Object o(Object obj) {
        U2.a_2.e(obj);
        throw new IllegalStateException("排队消息内容不能为空");
    }
}
