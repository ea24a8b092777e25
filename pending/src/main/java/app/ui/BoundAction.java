package app.ui;

/** A click action that hands one fixed value to a one-argument callback. */
public final class BoundAction implements h3.a_2 {
    public final h3.c_2 target;
    public final Object value;

    public BoundAction(h3.c_2 target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object a() {
        this.target.g(this.value);
        return U2.A_2.a;
    }
}
