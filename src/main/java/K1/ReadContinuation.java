package K1;

import java.io.BufferedReader;
import java.io.Closeable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the closeable, source and reader of a suspended streamSse call, so they survive each
 * suspension.
 */
public final class ReadContinuation extends ContinuationImpl {
    public Closeable savedCloseable;
    public h3.e_2 savedSource;
    public BufferedReader savedReader;
    public Object result;
    public final AccountStore owner;

    public int label;

    public ReadContinuation(AccountStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resumption, so the null arguments stand in.
        this.label |= Integer.MIN_VALUE;
        return this.owner.streamSse(null, null, this);
    }
}
