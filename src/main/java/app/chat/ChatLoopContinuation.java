/*
 * Holds the suspended state of ChatViewModel.reloadTools. Each resume through o stores the result
 * and sets the sign bit of stateBits, then calls reloadTools again with this object so the call
 * picks up where it stopped.
 */
package app.chat;

import java.util.Iterator;

public final class ChatLoopContinuation extends a3.c_2 {
    public ChatViewModel owner;
    public Iterator iterator;
    public Object result;
    public int stateBits;
    public final ChatViewModel host;

    public ChatLoopContinuation(ChatViewModel owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.host = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return ChatViewModel.reloadTools(this.host, this);
    }
}
