/*
 * Coroutine body that throws the owner's remoteControlBlockReason as an IllegalStateException.
 * When that reason is null, a fixed message about the plan lacking remote control is used instead.
 */
package app.chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// 把远程控制不可用的提示作为 IllegalStateException 抛出。

public final class RemoteControlError extends a3.i_2 implements Function2<Object, Object, Object> {
    public final ChatViewModel owner;

    public RemoteControlError(ChatViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionScope scope = (ActionScope) obj;
        ((RemoteControlError) l((Continuation) obj2, scope)).o(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        // Only the owner is carried over, so each run starts on a new object.
        return new RemoteControlError(this.owner, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String reason = this.owner.remoteControlBlockReason();
        String message = reason == null ? "当前账号套餐未开启远程电脑控制权限" : reason;
        throw new IllegalStateException(message.toString());
    }
}
