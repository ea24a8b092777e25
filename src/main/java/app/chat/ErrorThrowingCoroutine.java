/*
 * Suspend step that always fails: running it raises an IllegalStateException whose message is the
 * text of the view model's remoteControlMessage(). e gets a fresh instance bound to the given
 * continuation through l and runs o on it with Unit.
 */
package app.chat;

public final class ErrorThrowingCoroutine extends a3.i_2 implements h3.e_2 {
    public final ChatViewModel viewModel;

    public ErrorThrowingCoroutine(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object e(Object first, Object second) {
        ActionScope scope = (ActionScope) first;
        ((ErrorThrowingCoroutine) l((kotlin.coroutines.Continuation) second, scope)).o(kotlin.Unit.INSTANCE);
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object value) {
        return new ErrorThrowingCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object o(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // throwOnFailure comes first, so a failed incoming result rethrows its own error before
        // this message is built.
        throw new IllegalStateException(this.viewModel.remoteControlMessage().toString());
    }
}
