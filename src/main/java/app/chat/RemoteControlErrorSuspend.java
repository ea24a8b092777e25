/*
 * Coroutine body that throws an IllegalStateException carrying the owner's remoteControlMessage,
 * with no fallback text.
 */
package app.chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// 以 IllegalStateException 抛出远程控制提示信息。

public final class RemoteControlErrorSuspend extends a3.i_2 implements Function2<Object, Object, Object> {
    public final ChatViewModel owner;

    public RemoteControlErrorSuspend(ChatViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionScope scope = (ActionScope) obj;
        ((RemoteControlErrorSuspend) l((Continuation) obj2, scope)).o(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        // Only the owner is copied into the instance for the new continuation.
        return new RemoteControlErrorSuspend(this.owner, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        throw new IllegalStateException(this.owner.remoteControlMessage().toString());
    }
}
