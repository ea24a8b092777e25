package app.handlers;

import kotlin.Unit;

/**
 * Click action that hands one value to the callback a state currently holds (kind 6: a saved SSH profile to the session
 * menu's run callback).
 */
public final class ValueAction implements h3.a_2 {
    public final Object value;
    public final int kind;
    public final G.S0_2 callback;

    public ValueAction(Object value, int kind, G.S0_2 callback) {
        this.value = value;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        ((kotlin.jvm.functions.Function1) this.callback.getValue()).invoke(this.value);
        return Unit.INSTANCE;
    }
}
