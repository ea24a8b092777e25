/*
 * Holds the saved locals of ChatViewModel.loadState across suspension. o stores the incoming
 * result, flags label and re-enters loadState with itself as the continuation, passing null for
 * both other arguments, so the resumed call depends on the state kept in these fields.
 */
package app.chat;

public final class LoadStateContinuation extends a3.c_2 {
    public ChatViewModel owner;
    public String key;
    public ActionScope scope;
    public long generation;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public LoadStateContinuation(final ChatViewModel viewModel, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object o(final Object result) {
        this.result = result;
        // Setting bit 31 marks label as a resumption. For example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadState(null, null, this);
    }
}
