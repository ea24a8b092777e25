package G;

/**
 * Stand-in for Compose's MutableState (minified name).
 */
public interface c0_2<T> extends S0_2<T>, runtime.ValueState<T>, runtime.MutableValue<T>, androidx.compose.runtime.MutableState<T> {
    @Override
    T getValue();

    @Override
    void setValue(T value);
}
