/*
 * Holds the saved state of a suspended ChatViewModel.fetchOauthToken call and resumes it by
 * calling that method again with itself as the continuation.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OauthTokenContinuation extends ContinuationImpl {
    public Object handle;
    public ChatViewModel settings;
    public Object pendingValue;
    public Object input;
    public boolean retry;
    public long timeoutMs;
    public int state;
    public final ChatViewModel owner;

    public OauthTokenContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        // On re-entry only this object carries state: the sign bit is set on state, and null,
        // false and null are passed as the other arguments.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchOauthToken(null, false, null, this);
    }
}
