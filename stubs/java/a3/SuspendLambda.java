package a3;

import kotlin.coroutines.Continuation;

/* Stands for kotlin.coroutines.jvm.internal.SuspendLambda under a readable name whose subclasses override
 * create(completion, value) (R8 put the completion first). */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(value, completion) has not been overridden");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
