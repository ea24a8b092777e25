/*
 * Builds a two-argument suspend block that can only fail. e makes a fresh copy bound to the given
 * continuation through l and runs o on it. o rethrows a failed result; otherwise it throws
 * IllegalStateException carrying the owner's subscription status as text.
 */
package app.chat;

public final class FailingResume extends a3.i_2 implements h3.e_2 {
    public final ChatViewModel owner;

    public FailingResume(ChatViewModel owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object e(Object o, Object o1) {
        // The cast only checks the type, because l ignores its second argument and copies just the
        // owner.
        ActionScope key = (ActionScope) o;
        // o() always throws, so the line after it is never reached.
        ((FailingResume) l((kotlin.coroutines.Continuation) o1, key)).o(kotlin.Unit.INSTANCE);
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object o) {
        return new FailingResume(owner, completion);
    }

    @Override
    public final Object o(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        throw new IllegalStateException(owner.getSubscriptionStatus().toString());
    }
}
