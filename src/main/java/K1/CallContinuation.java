/*
 * Resumption state for AccountStore.resolve, keeping its provider, request and index;
 * invokeSuspend stores the awaited value in result, sets label's sign bit to mark a resumption,
 * and calls resolve again with this object as its continuation.
 */
package K1;

import app.chat.DpopNonceException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {
    public AccountStore savedProvider;
    public okhttp3.Request savedFlow;
    public int savedIndex;
    public Object result;
    public final AccountStore owner;

    public int label;

    public CallContinuation(AccountStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
