/*
 * Keeps the saved locals of a suspended ChatViewModel.fetchEntitlements call, along with its
 * resume value and label.
 */
package app.chat;

public final class EntitlementsContinuation extends a3.c_2 {
    public ChatViewModel L$0;
    public oauth.UserEntitlements L$1;
    public Object L$2;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public EntitlementsContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls fetchEntitlements again with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchEntitlements(null, false, this);
    }
}
