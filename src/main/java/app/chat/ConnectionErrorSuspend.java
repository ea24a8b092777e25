/*
 * A coroutine body that fails at once, throwing an IllegalStateException whose message is the view
 * model's subscription status text; l() makes a fresh copy bound to the given continuation, and
 * e() runs that copy.
 */
package app.chat;

public final class ConnectionErrorSuspend extends a3.i_2 implements h3.e_2 {
    public final ChatViewModel viewModel;

    public ConnectionErrorSuspend(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ConnectionErrorSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        ActionScope scope = (ActionScope) obj;
        ((ConnectionErrorSuspend) l((kotlin.coroutines.Continuation) continuation, scope)).o(kotlin.Unit.INSTANCE);
        // o() always throws, so this is never reached.
        throw null;
    }

    @Override
    public final Object o(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The status is read when the body runs, not when the object is built, so the message
        // shows the status at that moment.
        throw new IllegalStateException(this.viewModel.getSubscriptionStatus().toString());
    }
}
