/*
 * Continuation for ChatViewModel.sendMessage: on resume, o() stores the incoming result in input
 * and calls sendMessage again with itself as the last argument and null for the other three.
 */
package app.chat;

public final class TerminalSessionContinuation extends a3.c_2 {
    public Conversation request;
    public Object fourthResult;
    public ChatViewModel owner;
    public Object input;
    public int suspendFlags;
    public final ChatViewModel session;
    public ActionScope state;
    public Object firstResult;
    public Object thirdResult;
    public Object secondResult;

    public TerminalSessionContinuation(ChatViewModel session, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.session = session;
    }

    @Override
    public final Object o(Object result) {
        this.input = result;
        // Only the sign bit is set, so any lower bits already in suspendFlags are kept.
        this.suspendFlags |= Integer.MIN_VALUE;
        return ChatViewModel.sendMessage(this.session, null, null, null, this);
    }
}
