package state;

/**
 * Stand-in for inline state.value = boolean setters (readable names).
 */
public final class StateUtils {
    public static void assignBoolean(G.c0_2 state, boolean value) {
        state.setValue(value);
    }

    public static void storeBoolean(G.c0_2 state, boolean value) {
        state.setValue(value);
    }

    public static void setBoolean(G.c0_2 state, boolean value) {
        state.setValue(value);
    }
}
