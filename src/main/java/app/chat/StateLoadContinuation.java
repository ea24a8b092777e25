/*
 * Continuation that resumes ChatViewModel.loadActiveConversation. Its public fields are for that
 * method to fill and read, while invokeSuspend itself only sets result and resultFlags before
 * calling back in.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.io.File;

public final class StateLoadContinuation extends ContinuationImpl {

    public ChatViewModel viewModel;

    public Conversation conversation;

    public ActionScope target;

    public File state;

    public File cacheFile;

    public File tempFile;

    public Object result;

    public int resultFlags;

    public final ChatViewModel owner;

    public StateLoadContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = chatViewModel;
    }

    // Stores the resumed value, flags the continuation as resumed and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the lower bits intact; for example, flags 0 become
        // 0x80000000.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.loadActiveConversation(null, this);
    }
}
