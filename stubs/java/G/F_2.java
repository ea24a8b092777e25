package G;

/**
 * Stand-in for Compose's DerivedSnapshotState (minified name): recomputed on every read.
 */
public final class F_2 implements S0_2<Object> {
    private final Object calculation;

    public F_2(W_2 policy, Object calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        return compose.standin.Fn.call(calculation);
    }
}
