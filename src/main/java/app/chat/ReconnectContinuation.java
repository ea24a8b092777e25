/*
 * Resumes ChatViewModel.selectDevice. o stores the incoming result in projectIdObj, sets the top
 * bit of status, and calls selectDevice again on instructionsSaverSettings. It passes two nulls
 * and this object as the continuation.
 */
package app.chat;

public final class ReconnectContinuation extends a3.c_2 {

    public ChatViewModel initialMessageId;

    public OwnerNotificationTarget projectId;

    public Object pendingValue;

    public Object projectIdObj;
    public int status;
    /**
     * The view model that selectDevice is invoked on when the continuation resumes.
     */
    public final ChatViewModel instructionsSaverSettings;

    public ReconnectContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.instructionsSaverSettings = chatViewModel;
    }

    @Override
    public final Object o(Object result) {
        this.projectIdObj = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.status |= Integer.MIN_VALUE;
        return ChatViewModel.selectDevice(this.instructionsSaverSettings, null, null, this);
    }
}
