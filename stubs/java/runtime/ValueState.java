package runtime;

/**
 * Stand-in for Compose's MutableState (readable name).
 */
public interface ValueState<T> {
    T getValue();

    void setValue(T value);
}
