package app.chat;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Runs blocks on one shared session. The session is opened by the factory on first use and kept
 * for the next block; a block that fails drops the session it ran on, and with retry set the block
 * runs once more on a freshly opened one. runSession is a state machine resumed through
 * SuspendResumeState.
 */
public final class SessionManager {
    public final AtomicReference session = new AtomicReference();

    public final Object runSession(boolean retry, h3.a_2 open, h3.e_2 block, kotlin.coroutines.Continuation $completion) {
        SuspendResumeState c;
        if ($completion instanceof SuspendResumeState && (((SuspendResumeState) $completion).label & Integer.MIN_VALUE) != 0) {
            c = (SuspendResumeState) $completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SuspendResumeState(this, $completion);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.L$0 = this;
                c.L$1 = open;
                c.L$2 = block;
                c.L$6 = this.session;
                c.Z$0 = retry;
                c.I$0 = 0;
                break;
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                    return result;
                } catch (Throwable t) {
                    dropOrRethrow(c, t);
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            AtomicReference holder = c.L$6;
            Object current = holder.get();
            if (current == null) {
                Object opened = ((kotlin.jvm.functions.Function0) c.L$1).invoke();
                // A block that opened one meanwhile wins; this one is used only when none is there.
                current = holder.compareAndSet(null, opened) ? opened : holder.get();
            }
            c.L$7 = new AtomicReference(current);
            c.label = 1;
            try {
                result = ((kotlin.jvm.functions.Function2) c.L$2).invoke(current, c);
            } catch (Throwable t) {
                dropOrRethrow(c, t);
                continue;
            }
            if (result == suspended) {
                return suspended;
            }
            return result;
        }
    }

    // Drops the session the failed attempt ran on; rethrows unless this was the first attempt of a
    // retrying run. Cancellation is never retried.
    private static void dropOrRethrow(SuspendResumeState c, Throwable t) {
        c.L$6.compareAndSet(c.L$7.get(), null);
        if (!c.Z$0 || c.I$0 > 0 || t instanceof CancellationException) {
            throw SessionManager.<RuntimeException>sneakyThrow(t);
        }
        c.I$0++;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
