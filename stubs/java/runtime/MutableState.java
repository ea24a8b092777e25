package runtime;

/**
 * Stand-in for Compose's MutableState (readable name).
 */
public interface MutableState<T> extends G.c0_2<T>, State<T> {
    @Override
    T getValue();
}
