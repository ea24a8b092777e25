/*
 * Holds the state of a suspended ChatViewModel.invokeTool call: the L$ fields, toolCallId and
 * elapsedMs keep values across suspension points, and label records where to resume.
 */
package app.chat;

public final class LoaderResumeState extends a3.c_2 {
    public ChatViewModel L$0;
    public Object L$1;
    public String toolCallId;
    public Object L$2;
    public kotlinx.coroutines.sync.Mutex L$3;
    public long elapsedMs;
    public Object value;
    public int label;
    public final ChatViewModel this$0;

    public LoaderResumeState(ChatViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object o(Object value) {
        this.value = value;
        // Setting the sign bit of label marks this call as a resumption, and this state object,
        // rather than the null and zero arguments, carries the saved values back into invokeTool.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invokeTool(null, null, null, 0L, null, this);
    }
}
