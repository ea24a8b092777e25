/*
 * Holds the suspended state of ChatViewModel.loadThreadModels, including the conversation,
 * selection and revision it works with.
 */
package app.chat;

public final class LoadThreadModelsContinuation extends a3.c_2 {
    public ChatViewModel host;
    public ActionScope scope;
    public Conversation conversation;
    public ChatModelSelectionCompanion selection;
    public long revision;
    public Object result;
    public int labelBits;
    public final ChatViewModel this$0;

    public LoadThreadModelsContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Records the resumed value, sets the sign bit of labelBits and calls loadThreadModels
        // again with this object.
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.loadThreadModels(null, this);
    }
}
