/*
 * Resumption hook for parseGeminiMessage: invokeSuspend records the awaited value in result, sets
 * label's sign bit and calls parseGeminiMessage again with this object, whose key, JSON and name
 * fields keep their values across suspensions.
 */
package K1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.serialization.json.JsonObject;

/**
 * Holds the locals of a suspended AccountStore.parseGeminiMessage call between resumptions.
 */
public final class ConfigContinuation extends ContinuationImpl {
    public String key;
    public JsonObject json;
    public String name;
    public Object result;
    public final AccountStore owner;

    public int label;

    public ConfigContinuation(AccountStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.parseGeminiMessage(null, null, null, this);
    }
}
