/*
 * A suspend block whose body always fails. o rethrows a failure result, and otherwise throws
 * IllegalStateException with the text of owner.getSubscriptionStatus().
 */
package app.chat;

public final class ExportContinuation extends a3.i_2 implements h3.e_2 {
    public final ChatViewModel owner;

    public ExportContinuation(final ChatViewModel owner, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object e(Object o, Object o1) {
        ActionScope scope = (ActionScope) o;
        ((ExportContinuation) l((kotlin.coroutines.Continuation) o1, scope)).o(kotlin.Unit.INSTANCE);
        // Never reached, because o on the fresh copy made by l always throws.
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object o) {
        // Each call creates a new instance that shares owner and uses the given continuation.
        return new ExportContinuation(this.owner, continuation);
    }

    @Override
    public final Object o(Object t) {
        kotlin.ResultKt.throwOnFailure(t);
        throw new IllegalStateException(owner.getSubscriptionStatus().toString());
    }
}
