package G;

/**
 * Stand-in for Compose's State (minified name).
 */
public interface S0_2<T> {
    T getValue();
}
