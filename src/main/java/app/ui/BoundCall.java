package app.ui;

import h3.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A click action of the readable-named screens: hands a fixed value (kind 0) or a fixed pair
 * (kind 1) to the caller's callback.
 */
public final class BoundCall implements Function0 {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public BoundCall(Function1 target, Object value) {
        this.target = target;
        this.first = value;
        this.second = null;
        this.kind = 0;
    }

    public BoundCall(Function2 target, Object first, Object second) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = 1;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            ((Function1) this.target).invoke(this.first);
        } else {
            ((Function2) this.target).invoke(this.first, this.second);
        }
        return kotlin.Unit.INSTANCE;
    }
}
