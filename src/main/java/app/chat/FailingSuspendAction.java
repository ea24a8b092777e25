package app.chat;

import coroutines.PublishContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that always ends by throwing. invokeSuspend raises IllegalStateException whose
 * message is the text of the view model's subscription status. invoke creates a fresh copy through
 * create and runs it.
 */
public final class FailingSuspendAction extends PublishContinuation implements Function2<Object, Object, Object> {
    /**
     * Passed on in create, so every copy reports the same view model's status.
     */
    public final ChatViewModel viewModel;

    public FailingSuspendAction(ChatViewModel chatViewModel, Continuation list) {
        super(2, list);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionScope key = (ActionScope) obj;
        ((FailingSuspendAction) create((Continuation) obj2, key)).invokeSuspend(Unit.INSTANCE);
        // invokeSuspend never returns normally, so execution does not reach this line.
        throw null;
    }

    @Override
    public final Continuation create(Continuation list, Object obj) {
        return new FailingSuspendAction(this.viewModel, list);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The status is read when the block runs, not when it is built, and toString of that
        // status becomes the exception message.
        throw new IllegalStateException(this.viewModel.getSubscriptionStatus().toString());
    }
}
