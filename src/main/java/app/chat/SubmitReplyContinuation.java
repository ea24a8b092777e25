/*
 * Resuming this always ends in an exception: e builds a fresh instance through l and resumes it
 * with Unit, and o throws IllegalStateException whose message says this reply is being submitted.
 */
package app.chat;

public final class SubmitReplyContinuation extends a3.i_2 implements h3.e_2 {

    @Override
    public final Object e(Object a, Object b) {
        ActionScope scope = (ActionScope) a;
        ((SubmitReplyContinuation) l((kotlin.coroutines.Continuation) b, scope)).o(kotlin.Unit.INSTANCE);
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
        return new SubmitReplyContinuation(2, completion);
    }

    @Override
    public final Object o(Object $result) {
        // A failure already held in $result is rethrown here and takes the place of the
        // IllegalStateException.
        kotlin.ResultKt.throwOnFailure($result);
        throw new IllegalStateException("正在提交此回复");
    }

    public SubmitReplyContinuation(int i, kotlin.coroutines.Continuation completion) {
        super(i, completion);
    }
}
