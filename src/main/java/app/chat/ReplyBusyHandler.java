/*
 * Suspend handler that takes an ActionScope and fails on every call. Each call to e makes a new
 * instance through l and runs o on it with Unit, which throws the fixed message.
 */
package app.chat;

/**
 * Handler that never completes normally. After ResultKt.throwOnFailure on the result, o always throws
 * IllegalStateException with a fixed message.
 */
public final class ReplyBusyHandler extends a3.i_2 implements h3.e_2 {

    public ReplyBusyHandler(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object e(Object session, Object completion) {
        ActionScope sessionKey = (ActionScope) session;
        // Passing Unit.INSTANCE means throwOnFailure does not throw, so the caller always sees
        // this handler's IllegalStateException.
        return ((ReplyBusyHandler) this.l((kotlin.coroutines.Continuation) completion, sessionKey)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
        // Arity 2 matches the session and continuation passed to e.
        return new ReplyBusyHandler(2, completion);
    }

    @Override
    public final Object o(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        throw new IllegalStateException("\u5f53\u524d\u6b63\u5728\u751f\u6210\u56de\u590d\uff0c\u8bf7\u7b49\u5f85\u5b8c\u6210\u6216\u5148\u505c\u6b62\u751f\u6210");
    }
}
