package a3;

import kotlin.coroutines.Continuation;

/* Stands for kotlin.coroutines.jvm.internal.ContinuationImpl under its minified name: o(result) is invokeSuspend. */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }

    public Object o(Object result) {
        throw new IllegalStateException("invokeSuspend has not been overridden");
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return o(result);
    }
}
