/*
 * Saved state for a suspended ChatViewModel.selectModel$default call; the mutable fields hold
 * values kept across a suspension. On resume, invokeSuspend records the result and sets the top
 * bit of stateBits. It then re-enters selectModel$default with null arguments and passes itself,
 * so these fields are available there.
 */
package app.chat;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public ChatViewModel viewModel;
    public Object savedObject;
    public Object savedArgument;
    public Serializable savedSerializable;
    public Serializable savedPayload;
    public kotlin.jvm.internal.Ref.ObjectRef savedRef;
    public Object lastResult;
    public int stateBits;
    public final ChatViewModel owner;

    public ResultContinuation2(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return ChatViewModel.selectModel$default(this.owner, null, null, null, this);
    }
}
