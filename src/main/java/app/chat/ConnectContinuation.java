/*
 * Continuation frame for the ChatViewModel.createThread suspend call. On resume it stores the
 * result, sets the top bit of generation, and calls createThread again with this frame as its last
 * argument. The fields between viewModel and replyHolder are not read or written within this
 * class.
 */
package app.chat;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.serialization.json.JsonObject;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public ChatViewModel viewModel;
    public String name;
    public String title;
    public ActionScope session;
    public String text;
    public String label;
    public String path;
    public String note;
    public JsonObject payload;
    public Conversation thread;
    public ObjectRef holder;
    public ObjectRef replyHolder;
    public Object result;
    public int generation;
    public final ChatViewModel owner;

    public ConnectContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the highest bit, leaving the rest: 2 becomes 0x80000002; nothing here clears
        // it.
        this.generation |= Integer.MIN_VALUE;
        return ChatViewModel.createThread(this.owner, null, null, null, null, this);
    }
}
