package compose.standin;

/**
 * Stand-in for Compose's snapshot state object (mutableStateOf, mutableIntStateOf): a write that changes the value
 * (by its policy) schedules a recomposition from the root on the main looper. Reads are not tracked.
 */
public final class StateImpl implements runtime.MutableState<Object>, compose.ObservedValue<Object>, G.j0_2<Object>, runtime.Gate,
        G.g0_2, androidx.compose.runtime.MutableIntState {
    private volatile Object value;
    private final G.W_2 policy;

    public StateImpl(Object value, G.W_2 policy) {
        this.value = value;
        this.policy = policy == null ? G.W_2.g : policy;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object v) {
        Object old = value;
        value = v;
        if (!policy.a(old, v)) {
            Recomposer.invalidate();
        }
    }

    @Override
    public int g() {
        return ((Number) value).intValue();
    }

    @Override
    public void h(int v) {
        setValue(v);
    }

    @Override
    public int getIntValue() {
        return g();
    }

    @Override
    public void setIntValue(int v) {
        setValue(v);
    }

    @Override
    public String toString() {
        return "State(" + value + ")";
    }
}
