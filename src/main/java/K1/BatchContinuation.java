/*
 * Resumption state for AccountStore's suspending buildTtsResponse: the function parks its locals
 * in these fields and its step in label, and invokeSuspend hands the awaited value back by calling
 * buildTtsResponse again with this object.
 */
package K1;

import app.chat.DpopNonceException;

import java.util.Collection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds every local of a suspended buildTtsResponse call: the items, count, timeout, current index,
 * kind, key, name and flag.
 */
public final class BatchContinuation extends ContinuationImpl {
    public Collection savedItems;
    public int savedCount;
    public long savedTimeout;
    public okhttp3.HttpUrl savedFlow;
    public AccountStore savedProvider;
    public int savedIndex;
    public OutputKind savedKind;
    public String savedKey;
    public String savedName;
    public ResolvedMediaProvider savedState;
    public boolean savedFlag;
    public Object result;
    public final AccountStore owner;
    public int label;

    public BatchContinuation(AccountStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the label as a resumption, which Kotlin suspend functions check
        // before reusing this object and clearing the bit.
        this.label |= Integer.MIN_VALUE;
        return TtsResponseBuilderKt.buildTtsResponse(this.owner, null, null, null, null, this);
    }
}
