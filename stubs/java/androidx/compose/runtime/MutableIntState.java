package androidx.compose.runtime;

/**
 * Stand-in for Compose's MutableIntState (real name; no Compose artifact is used): intValue.
 */
public interface MutableIntState {
    int getIntValue();

    void setIntValue(int value);
}
