/*
 * Continuation for the suspending ChatViewModel.fetchSourceItemPage: on resume it keeps the
 * result, sets the sign bit of labelState to mark resumption, and re-enters that method with null
 * and zero arguments so it reads its saved fields instead.
 */
package app.chat;

public final class LoadContinuation extends a3.c_2 {
    public ChatViewModel viewModel;
    public String threadId;
    public long turnIdValue;
    public long revision;
    public Object result;
    public int labelState;
    public final ChatViewModel owner;

    public LoadContinuation(ChatViewModel owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return ChatViewModel.fetchSourceItemPage(this.owner, null, null, 0L, 0L, this);
    }
}
