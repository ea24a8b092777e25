package coroutines;

import kotlin.coroutines.Continuation;

/* Stands for kotlin.coroutines.jvm.internal.SuspendLambda under a readable name; the same base as a3.SuspendLambda. */
public abstract class PublishContinuation extends a3.SuspendLambda {
    public PublishContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
