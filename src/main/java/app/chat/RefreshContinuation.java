/*
 * Keeps the saved locals of a suspended ChatViewModel.awaitNativeCredential call, along with its
 * resume value and label.
 */
package app.chat;

public final class RefreshContinuation extends a3.c_2 {
    public Object L$0;
    public String L$1;
    public SshProfile L$2;
    public kotlinx.serialization.json.JsonObject L$3;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public RefreshContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls awaitNativeCredential again with this object as
        // its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitNativeCredential(null, this, null);
    }
}
