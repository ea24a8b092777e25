/*
 * Coroutine frame for ChatViewModel.performLogout. It keeps the resumed result and a label word,
 * and hands itself back to performLogout each time the coroutine resumes. The saved and pending
 * fields are slots that this class never reads.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import oauth.OAuthClient;

public final class ChatRepoContinuation extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public Object thirdSaved;
    public Object fourthSaved;
    public ApiClient pendingRequest;
    public OAuthClient pendingSource;
    public Object result;
    public int suspendFlags;
    public final ChatViewModel viewModel;

    public ChatRepoContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, the sign bit of the label marks a resume rather
        // than a fresh call. Only this continuation carries real data into the call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.viewModel.performLogout(null, null, null, null, null, null, this);
    }
}
