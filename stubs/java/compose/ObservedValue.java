package compose;

/**
 * Stand-in for Compose's State (readable name).
 */
public interface ObservedValue<T> {
    T getValue();
}
