package app.chat;

/**
 * kind fixes how $onError is cast. With a mismatched target, the cast throws ClassCastException.
 */
public final class ErrorHandlerCallback implements h3.c_2 {

    public final int kind;
    public final Object $onError;

    public ErrorHandlerCallback(int kind, Object target) {
        this.kind = kind;
        this.$onError = target;
    }

    @Override
    public final Object g(Object cause) {
        // cause is never read. Kinds 0 and 1 behave the same, and every other kind sends unit to
        // resumeWith().
        switch (this.kind) {
            case 0:
                ((okhttp3.Call) this.$onError).cancel();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((okhttp3.Call) this.$onError).cancel();
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ((kotlinx.coroutines.CancellableContinuation) this.$onError).resumeWith(unit);
                return unit;
        }
    }
}
