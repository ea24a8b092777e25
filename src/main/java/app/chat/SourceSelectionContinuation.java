/*
 * A coroutine step that always fails, either with the notice in its class comment or with an
 * earlier failure passed in as its result.
 */
package app.chat;

/** Fails with a notice that the account, mode or source changed while a file was being chosen. */
public final class SourceSelectionContinuation extends a3.i_2 implements h3.e_2 {
    /**
     * e builds a fresh continuation through l and runs o on it; since o always throws, e never
     * returns normally.
     */
    @Override
    public final Object e(Object scopeArg, Object completionArg) {
        ActionScope scope = (ActionScope) scopeArg;
        ((SourceSelectionContinuation) l((kotlin.coroutines.Continuation) completionArg, scope)).o(kotlin.Unit.INSTANCE);
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
        // The value argument is ignored, and every copy is built with arity 2 and the given
        // completion.
        return new SourceSelectionContinuation(2, completion);
    }

    @Override
    public final Object o(Object result) {
        // If result is a failure, throwOnFailure rethrows that exception in place of the fixed
        // notice.
        kotlin.ResultKt.throwOnFailure(result);
        throw new IllegalStateException("选择文件期间账号、模式或 Source 已改变，请重新选择");
    }

    public SourceSelectionContinuation(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
