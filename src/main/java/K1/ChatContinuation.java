/*
 * Resumption hook for parseChatResponse, following the same pattern as the other continuations
 * here: the key, model, name and config fields keep their values across suspensions.
 */
package K1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.serialization.json.JsonObject;

/**
 * Holds the locals of a suspended AccountStore.parseChatResponse call, including the model, between
 * resumptions.
 */
public final class ChatContinuation extends ContinuationImpl {
    public String key;
    public String model;
    public JsonObject config;
    public Object result;
    public final AccountStore owner;
    public String name;

    public int label;

    public ChatContinuation(AccountStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells parseChatResponse that it is resuming with this object rather than
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.parseChatResponse(null, null, null, this);
    }
}
