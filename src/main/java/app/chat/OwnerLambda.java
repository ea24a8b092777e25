/*
 * A two-argument callback over an ActionScope and a continuation. e builds a fresh instance
 * through l, which ignores the scope, and then runs o. o rethrows a failed result; otherwise it
 * always throws IllegalStateException with owner.remoteControlMessage() as its text.
 */
package app.chat;

public final class OwnerLambda extends a3.i_2 implements h3.e_2 {
    public final ChatViewModel owner;

    public OwnerLambda(ChatViewModel owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        ActionScope value = (ActionScope) p1;
        return ((OwnerLambda) this.l((kotlin.coroutines.Continuation) p2, value)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object actionScope) {
        return new OwnerLambda(this.owner, completion);
    }

    @Override
    public final Object o(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        throw new IllegalStateException(this.owner.remoteControlMessage().toString());
    }
}
