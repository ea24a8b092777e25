/*
 * Holds the suspended state of ChatViewModel.refreshSessionState, including the thread, raw JSON,
 * pending set and offset.
 */
package app.chat;

import java.util.HashSet;

public final class ReplyContinuation extends a3.c_2 {
    public boolean finished;
    public final ChatViewModel host;
    public long offset;
    public ChatViewModel owner;
    public HashSet pendingSet;
    public kotlinx.serialization.json.JsonObject raw;
    public Object result;
    public int stateBits;
    public ActionScope thread;

    public ReplyContinuation(ChatViewModel owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.host = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Setting the sign bit of stateBits before calling refreshSessionState again with null and
        // this object lets that call resume rather than start over.
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.refreshSessionState(null, this);
    }
}
