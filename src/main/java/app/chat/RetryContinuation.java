/*
 * Resumption state for ChatViewModel.reportProgress. o stores the incoming result, sets the sign
 * bit of labelState while keeping its lower bits, and calls reportProgress again with this object
 * and null for the other two arguments.
 */
package app.chat;

// ChatViewModel.reportProgress 的续体状态。

public final class RetryContinuation extends a3.c_2 {
    public final ChatViewModel owner;

    public RetryContinuation(ChatViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    public Object result;

    public int labelState;

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.reportProgress(null, this, null);
    }
}
