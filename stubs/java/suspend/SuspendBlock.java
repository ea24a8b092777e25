package suspend;

import kotlin.coroutines.Continuation;

/* Stands for kotlin.coroutines.jvm.internal.SuspendLambda under a readable name; the same base as a3.SuspendLambda. */
public abstract class SuspendBlock extends a3.SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
