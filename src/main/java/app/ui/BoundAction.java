package app.ui;

/** A click action that hands one fixed value to a one-argument callback. */
public final class BoundAction implements h3.a_2 {
    public final kotlin.jvm.functions.Function1 target;
    public final Object value;

    public BoundAction(kotlin.jvm.functions.Function1 target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object a() {
        this.target.invoke(this.value);
        return kotlin.Unit.INSTANCE;
    }
}
