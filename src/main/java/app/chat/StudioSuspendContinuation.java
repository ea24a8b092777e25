/*
 * Resumes reconcileToolResult: o stores the result, sets bit 31 of state (a state of 2 becomes
 * 0x80000002), and calls owner.reconcileToolResult with null, null and this object.
 */
package app.chat;

/**
 * Continuation state for {@link ChatViewModel#reconcileToolResult}.
 */
public final class StudioSuspendContinuation extends a3.c_2
{
    public ChatViewModel session;
    public int stage;
    public String threadKey;
    public kotlinx.serialization.json.JsonObject pendingInput;
    public kotlinx.serialization.json.JsonObject pendingEvent;
    public kotlinx.serialization.json.JsonObject pendingResult;
    public int state;
    public Object result;

    public final ChatViewModel owner;

    public StudioSuspendContinuation(ChatViewModel owner, kotlin.coroutines.Continuation completion)
    {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result)
    {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.reconcileToolResult(null, null, this);
    }
}
