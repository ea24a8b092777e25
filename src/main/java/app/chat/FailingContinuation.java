/*
 * Carries an exception and throws it when resumed. e builds a fresh instance through l, which
 * keeps only the same error and the given completion, and then resumes it with Unit. o rethrows
 * any failure already held in $result, and otherwise throws the stored error.
 */
package app.chat;

public final class FailingContinuation extends a3.i_2 implements h3.e_2 {
    public final Exception error;

    public FailingContinuation(Exception exc, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.error = exc;
    }

    @Override
    public final Object e(Object a, Object b) {
        ActionScope scope = (ActionScope) a;
        ((FailingContinuation) l((kotlin.coroutines.Continuation) b, scope)).o(kotlin.Unit.INSTANCE);
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
        return new FailingContinuation(this.error, completion);
    }

    @Override
    public final Object o(Object $result) {
        try {
            kotlin.ResultKt.throwOnFailure($result);
            throw this.error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves here
        // unchanged.
        throw (T) thrown;
    }
}
