package app.callbacks;

import kotlin.Unit;

/**
 * Click action that runs the callback it wraps (kind 6: the extra action entry of the SSH session menu).
 */
public final class CallbackAction implements h3.a_2 {
    public final int kind;
    public final h3.a_2 callback;

    public CallbackAction(int kind, h3.a_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        this.callback.a();
        return Unit.INSTANCE;
    }
}
