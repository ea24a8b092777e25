/*
 * Holds the suspended state of SshSessionManager.collectOutput. o stores the resumed value, sets
 * the highest bit of label and calls collectOutput again with this object.
 */
package app.chat;

public final class SuspendContinuation2 extends a3.c_2 {
    public CommandChannel snapshot;
    public Object value;
    public int label;
    public final SshSessionManager owner;

    public SuspendContinuation2(SshSessionManager store, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = store;
    }

    @Override
    public final Object o(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return SshSessionManager.collectOutput(this.owner, null, this);
    }
}
