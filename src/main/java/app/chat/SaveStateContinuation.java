/*
 * Holds the saved locals of ChatViewModel.createThread across suspension. o records the result,
 * flags label and calls createThread again with itself, passing null for the request arguments, so
 * the resumed call relies on the fields kept here.
 */
package app.chat;

public final class SaveStateContinuation extends a3.c_2 {
    public ChatViewModel owner;
    public ThreadRequest request;
    public ActionScope scope;
    public String title;
    public Conversation thread;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public SaveStateContinuation(final ChatViewModel viewModel, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object o(final Object result) {
        this.result = result;
        // Setting bit 31 marks a resumption. For example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.createThread(null, null, this);
    }
}
