package a3;

import kotlin.coroutines.Continuation;

/* Stands for kotlin.coroutines.jvm.internal.SuspendLambda under its minified name: l(completion, value) is create
 * (R8 put the completion first), o(result) is invokeSuspend. */
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation l(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(value, completion) has not been overridden");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return l(completion, value);
    }

    @Override
    public Continuation create(Continuation completion) {
        return l(completion, null);
    }

    public Object o(Object result) {
        throw new IllegalStateException("invokeSuspend has not been overridden");
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return o(result);
    }
}
