package androidx.compose.runtime;

/**
 * Stand-in for Compose's MutableState (real name; no Compose artifact is used).
 */
public interface MutableState<T> {
    T getValue();

    void setValue(T value);
}
