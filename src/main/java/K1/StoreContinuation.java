package K1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the value, store and handler of a suspended buildBinaryResponse call between resumptions.
 */
public final class StoreContinuation extends ContinuationImpl {
    public Object savedValue;
    public kotlinx.coroutines.Job savedStore;
    public ActiveHttpResponse savedHandler;
    public Object result;
    public final AccountStore owner;

    public int label;

    public StoreContinuation(AccountStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resumption, so the null arguments stand in.
        this.label |= Integer.MIN_VALUE;
        return BinaryResponseBuilderKt.buildBinaryResponse(this.owner, null, null, this);
    }
}
