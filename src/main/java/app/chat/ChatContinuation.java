/*
 * Holds the suspended state of ChatViewModel.resolveApproval, which keeps its working values in
 * these public fields between resumptions.
 */
package app.chat;

public final class ChatContinuation extends a3.c_2 {
    public ChatViewModel host;
    public String id;
    public String label;
    public ActionScope state;
    public final ChatViewModel viewModel;
    public Object result;
    public int labelBits;

    public ChatContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The sign bit is set before resolveApproval is called again with null arguments and this
        // object.
        this.labelBits |= Integer.MIN_VALUE;
        return ChatViewModel.resolveApproval(this.viewModel, null, null, null, this);
    }
}
