/*
 * Coroutine step that always fails with an IllegalStateException, using the view model's
 * remote-control plan message as the text.
 */
package app.chat;

public final class RemoteControlGateContinuation extends a3.i_2 implements h3.e_2 {
    public final ChatViewModel $this_withMainRemoteControl;

    public RemoteControlGateContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_withMainRemoteControl = chatViewModel;
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        // e makes a copy through l and runs o on it with Unit.
        ActionScope actionScope = (ActionScope) obj;
        ((RemoteControlGateContinuation) l((kotlin.coroutines.Continuation) continuation, actionScope)).o(kotlin.Unit.INSTANCE);
        // o always throws
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        // The new instance keeps the same view model, and the obj argument is not stored.
        return new RemoteControlGateContinuation(this.$this_withMainRemoteControl, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String message = this.$this_withMainRemoteControl.remoteControlPlanMessage();
        // A null plan message falls back to the fixed text here. An empty string is kept as it is.
        String text = message == null ? "当前账号套餐未开启远程电脑控制权限" : message;
        throw new IllegalStateException(text.toString());
    }
}
