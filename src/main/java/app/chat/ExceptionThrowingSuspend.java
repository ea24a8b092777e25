package app.chat;

/**
 * Coroutine block that rethrows the stored exception when run. Checked exceptions pass through
 * unwrapped, without being declared.
 */
public final class ExceptionThrowingSuspend extends a3.i_2 implements h3.e_2 {
    public final Exception exception;

    public ExceptionThrowingSuspend(Exception exc, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.exception = exc;
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ExceptionThrowingSuspend(this.exception, continuation);
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        ActionScope scope = (ActionScope) obj;
        ((ExceptionThrowingSuspend) l((kotlin.coroutines.Continuation) continuation, scope)).o(kotlin.Unit.INSTANCE);
        // o() always throws, so this is never reached.
        throw null;
    }

    @Override
    public final Object o(Object obj) {
        // Anything thrown inside the try, including by ResultKt.throwOnFailure, is rethrown unchanged.
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            throw this.exception;
        } catch (Throwable thrown) {
            // sneakyThrow throws itself. This outer throw is never reached and only lets the
            // statement type-check.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
