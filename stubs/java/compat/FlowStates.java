package compat;

/**
 * Stand-in for Compose's collectAsState (readable name): the flow's value as a state, updated by a coroutine collecting it while the group stays.
 */
public final class FlowStates {
    public static compose.standin.StateImpl collectAsState(Object flow, Object composer) {
        return compose.standin.Effects.collect((kotlinx.coroutines.flow.StateFlow) flow, (G.p_2) composer);
    }
}
