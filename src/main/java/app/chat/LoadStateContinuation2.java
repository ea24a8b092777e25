/*
 * Resume frame for ChatViewModel.loadMessages: o stores the result, sets label's sign bit with
 * Integer.MIN_VALUE, and calls loadMessages again with null and this frame as continuation.
 */
package app.chat;

public final class LoadStateContinuation2 extends a3.c_2 {
    public Conversation capturedContext;
    public long capturedLong;
    public int label;
    public Object result;
    public final ChatViewModel viewModel;
    public ChatViewModel capturedViewModel;

    public LoadStateContinuation2(ChatViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadMessages(null, this);
    }
}
