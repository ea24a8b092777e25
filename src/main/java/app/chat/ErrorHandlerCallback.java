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
                return U2.A_2.a;
            case 1:
                ((okhttp3.Call) this.$onError).cancel();
                return U2.A_2.a;
            default:
                kotlin.Unit unit = U2.A_2.a;
                ((kotlinx.coroutines.CancellableContinuation) this.$onError).resumeWith(unit);
                return unit;
        }
    }
}
