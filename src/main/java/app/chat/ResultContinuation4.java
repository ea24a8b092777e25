/*
 * Holds the resume state for ChatViewModel.executeTool. o stores the result, sets the top bit of
 * label, and then calls executeTool with owner, null and this object as the continuation.
 */
package app.chat;

public final class ResultContinuation4 extends a3.c_2 {
    public ChatViewModel savedViewModel;
    public Object firstSpill;
    public Object secondSpill;
    public Object thirdSpill;
    public long savedLong;
    public int savedInt;
    public Object result;
    public int label;
    public final ChatViewModel owner;

    public ResultContinuation4(ChatViewModel owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ChatViewModel.executeTool(this.owner, null, this);
    }
}
