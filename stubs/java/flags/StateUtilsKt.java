package flags;

/**
 * Stand-in for an inline state.value = boolean setter (readable name).
 */
public final class StateUtilsKt {
    public static void setBoolean(G.c0_2 state, boolean value) {
        state.setValue(value);
    }
}
