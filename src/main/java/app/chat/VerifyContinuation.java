/*
 * Carries the suspended state of ChatViewModel.verify: result holds the value it resumes with,
 * state and job are kept between resumptions, and invokeSuspend sets state's sign bit and then
 * re-enters verify with this same object.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerifyContinuation extends ContinuationImpl {

    public final ChatViewModel owner;
    public Object result;
    public int state;
    public Conversation job;

    public VerifyContinuation(@NotNull ChatViewModel owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        result = $result;
        state |= Integer.MIN_VALUE;
        return ChatViewModel.verify(owner, null, this);
    }

}
