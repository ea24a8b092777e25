package app.chat;

/**
 * A two-argument suspend lambda whose body never completes normally.
 */
public final class OwnerLambda extends a3.i_2 implements h3.e_2 {
    public final ChatViewModel owner;

    public OwnerLambda(ChatViewModel owner, Y2.d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        ActionScope value = (ActionScope) p1;
        // Each call builds a fresh instance through l. The ActionScope argument is not kept.
        return ((OwnerLambda) this.l((Y2.d_2) p2, value)).o(U2.A_2.a);
    }

    @Override
    public final Y2.d_2 l(Y2.d_2 completion, Object actionScope) {
        return new OwnerLambda(this.owner, completion);
    }

    @Override
    public final Object o(Object object) {
        U2.a_2.e(object);
        // Always throws, using the text of the owner's remoteControlMessage.
        throw new IllegalStateException(this.owner.remoteControlMessage().toString());
    }
}
