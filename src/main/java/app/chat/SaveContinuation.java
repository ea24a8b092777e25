/*
 * Continuation frame for ChatViewModel.syncEvents. On resume it stores the result and sets the top
 * bit of generation. It then re-enters syncEvents with null, false, false and itself. The other
 * fields are not touched within this class.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public ChatViewModel viewModel;
    public ActionScope session;
    public String text;
    public Long startedAt;
    public boolean reset;
    public boolean force;
    public long timestamp;
    public Object result;
    public int generation;
    public final ChatViewModel owner;

    public SaveContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.generation |= Integer.MIN_VALUE;
        return ChatViewModel.syncEvents(this.owner, null, false, false, this);
    }
}
