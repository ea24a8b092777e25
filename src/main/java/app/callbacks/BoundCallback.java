package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click action that hands one bound value to a callback (kind 13: the previewed file to the preview
 * sheet's action; 7: the computer of a picker row; 14: the auth mode of a mode card).
 */
public final class BoundCallback implements h3.a_2 {
    public final Function1 callback;
    public final int kind;
    public final Object value;

    public BoundCallback(Function1 callback, int kind, Object value) {
        this.callback = callback;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object a() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
