/*
 * Holds the suspended state of ApiClient.syncObject. o records the result, sets the sign bit of
 * stateBits, and calls syncObject again with null arguments and this object so it resumes.
 */
package app.chat;

public final class ProviderSyncContinuation extends a3.c_2 {
    public StudioObjectRef item;
    public K1.DirectLlmProviderConfig provider;
    public Object result;
    public int stateBits;
    public final ApiClient host;

    public ProviderSyncContinuation(ApiClient owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.host = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.syncObject(null, null, this);
    }
}
