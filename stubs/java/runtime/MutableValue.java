package runtime;

/**
 * Stand-in for Compose's MutableState (readable name).
 */
public interface MutableValue<T> extends ValueState<T> {
}
