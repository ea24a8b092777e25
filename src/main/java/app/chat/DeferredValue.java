/*
 * Captures a ChatViewModel, an ActionScope and a Conversation so that a later a() call can ask the
 * owner, through matchesCurrentJob, about that scope and conversation; every value of kind leads
 * to that same call.
 */
package app.chat;

public final class DeferredValue implements h3.a_2 {
    public final int kind;
    public final ChatViewModel owner;

    public DeferredValue(ChatViewModel owner, ActionScope firstArg, Conversation secondArg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.owner.matchesCurrentJob(this.firstArg, this.secondArg);
            default:
                return this.owner.matchesCurrentJob(this.firstArg, this.secondArg);
        }
    }

    public final ActionScope firstArg;
    public final Conversation secondArg;
}
