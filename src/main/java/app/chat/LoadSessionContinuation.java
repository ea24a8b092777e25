/*
 * Resumes ChatViewModel.refreshCapabilities. o stores the incoming result, sets the top bit of
 * error, and calls refreshCapabilities again with a null second argument and this object.
 */
package app.chat;

public final class LoadSessionContinuation extends a3.c_2 {

    public ChatViewModel message;

    public ActionScope errorCode;

    public Object newProjectInputResult;
    public int error;
    /**
     * The view model instance that refreshCapabilities is invoked on when the continuation
     * resumes.
     */
    public final ChatViewModel this$0;

    public LoadSessionContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object o(Object result) {
        this.newProjectInputResult = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.error |= Integer.MIN_VALUE;
        return ChatViewModel.refreshCapabilities(this.this$0, null, this);
    }
}
