/*
 * Suspending lambda that cannot succeed: e creates a fresh instance through l and runs its body o,
 * which rethrows a failed resume result or else throws IllegalStateException with a fixed message.
 */
package app.chat;

// Always fails: a reply is already being submitted.
public final class ReplySubmitContinuation extends a3.i_2 implements h3.e_2 {
    @Override
    public final Object e(Object obj, Object continuation) {
        ActionScope sessionKey = (ActionScope) obj;
        ((ReplySubmitContinuation) l((kotlin.coroutines.Continuation) continuation, sessionKey)).o(kotlin.Unit.INSTANCE);
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        // The argument is not stored, so every fresh instance behaves the same.
        return new ReplySubmitContinuation(2, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        throw new IllegalStateException("\u6b63\u5728\u63d0\u4ea4\u6b64\u56de\u590d");
    }

    public ReplySubmitContinuation(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
