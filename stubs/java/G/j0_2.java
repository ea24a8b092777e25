package G;

/**
 * Stand-in for Compose's State (another minified name).
 */
public interface j0_2<T> {
    T getValue();
}
