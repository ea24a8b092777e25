/*
 * Holds the suspended locals of ChatViewModel.runWithRetries (error, iterator, source and state)
 * between resumptions, and re-enters that method when it is resumed.
 */
package app.chat;

import java.util.Iterator;

public final class RunWithRetriesContinuation extends a3.c_2 {
    public Exception error;
    public Iterator iterator;
    public int label;
    public final ChatViewModel owner;
    public Object result;
    public ChatViewModel source;
    public ActionScope state;

    public RunWithRetriesContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = chatViewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The result is stored and the top bit of label is set before re-entry, so runWithRetries
        // receives this object carrying the resumed value.
        this.label |= 0x80000000;
        return this.owner.runWithRetries(null, false, false, this);
    }
}
