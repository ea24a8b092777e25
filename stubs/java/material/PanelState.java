package material;

/**
 * Stand-in for a Compose state type the code names in two roles: a content scope (the scope object is an r.c_2)
 * and the navigation drawer's state (D.u0_2).
 */
public interface PanelState {
}
