package app.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Cancellation handler in the (cause, value, context) form that hands only the cause on to a
 * one-argument callback (kind 2).
 */
public final class CallbackAdapter implements Function3 {
    public final int kind;
    public final Function1 callback;

    public CallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        this.callback.invoke(cause);
        return Unit.INSTANCE;
    }
}
