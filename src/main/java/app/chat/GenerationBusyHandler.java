/*
 * Suspend handler that takes an ActionScope and fails on every call, carrying the fixed message in
 * o. e builds a fresh instance through l and immediately runs o on it with Unit.
 */
package app.chat;

/**
 * Handler that never completes normally. After ResultKt.throwOnFailure on the result, o always throws
 * IllegalStateException with a fixed message.
 */
public final class GenerationBusyHandler extends a3.i_2 implements h3.e_2 {

    public GenerationBusyHandler(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object e(Object session, Object completion) {
        ActionScope sessionKey = (ActionScope) session;
        // A new instance is made for each call, so calls share no state. Driving it with
        // Unit.INSTANCE lets throwOnFailure pass, so the IllegalStateException is what reaches the
        // caller.
        return ((GenerationBusyHandler) this.l((kotlin.coroutines.Continuation) completion, sessionKey)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
        // Arity 2 matches the two arguments that e receives.
        return new GenerationBusyHandler(2, completion);
    }

    @Override
    public final Object o(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        throw new IllegalStateException("\u5c1a\u672a\u914d\u7f6e\u53ef\u7528\u6a21\u578b\u63d0\u4f9b\u5546\uff0c\u8bf7\u5148\u6dfb\u52a0\u6a21\u578b\u63d0\u4f9b\u5546\u4e0e API Key");
    }
}
