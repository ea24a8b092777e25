/*
 * Builds a two-argument suspend block that can only fail. e makes a copy bound to the given
 * continuation through l and runs o on it. o rethrows a failed result; otherwise it throws
 * IllegalStateException whose message is the owner's remote-control block reason, or a built-in
 * text when that reason is null.
 */
package app.chat;

public final class RemoteControlGuard extends a3.i_2 implements h3.e_2 {
    public final ChatViewModel owner;

    public RemoteControlGuard(ChatViewModel owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object e(Object o, Object o1) {
        // The cast only checks the type, because l ignores the key and copies just the owner.
        ActionScope key = (ActionScope) o;
        // o() always throws, so the line after it is never reached.
        ((RemoteControlGuard) l((kotlin.coroutines.Continuation) o1, key)).o(kotlin.Unit.INSTANCE);
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object o) {
        return new RemoteControlGuard(owner, completion);
    }

    @Override
    public final Object o(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        String name = owner.remoteControlBlockReason();
        // A null reason falls back to the built-in text, so the exception message is never null.
        String message = name == null
                ? "\u5f53\u524d\u8d26\u53f7\u5957\u9910\u672a\u5f00\u542f\u8fdc\u7a0b\u7535\u8111\u63a7\u5236\u6743\u9650"
                : name;
        throw new IllegalStateException(message.toString());
    }
}
