/*
 * Holds the resume state for ApiClient.uploadFile. o stores the incoming result, sets the top bit
 * of label, and calls uploadFile again with null and zero arguments, passing this object as the
 * continuation.
 */
package app.chat;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class AtomicCallContinuation extends a3.c_2 {
    public AtomicLong savedCounter;
    public AtomicReference savedReference;
    public Object result;
    public int label;
    public final ApiClient client;

    public AtomicCallContinuation(ApiClient apiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.client = apiClient;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.client.uploadFile(null, null, 0L, null, null, this);
    }
}
