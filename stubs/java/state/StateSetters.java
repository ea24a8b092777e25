package state;

/**
 * Stand-in for an inline state.value = boolean setter (readable name).
 */
public final class StateSetters {
    public static void setFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(value);
    }
}
