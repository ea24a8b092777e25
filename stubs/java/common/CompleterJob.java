// Stand-in for WorkManager's launchFuture coroutine body (merged into SqliteEventStoreTask): runs the suspend block and
// completes the future's completer with its result, its failure or its cancellation.
package common;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CompleterJob extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Function2 block;
    private final CallbackToFutureAdapter.Completer completer;
    private Object scope;
    private int label;

    public CompleterJob(Function2 block, CallbackToFutureAdapter.Completer completer, Continuation continuation) {
        super(2, continuation);
        this.block = block;
        this.completer = completer;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        CompleterJob job = new CompleterJob(block, completer, completion);
        job.scope = value;
        return job;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((CompleterJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                label = 1;
                result = block.invoke(scope, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
            } else {
                ResultKt.throwOnFailure(result);
            }
            completer.set(result);
        } catch (CancellationException e) {
            completer.setCancelled();
        } catch (Throwable t) {
            completer.setException(t);
        }
        return Unit.INSTANCE;
    }
}
