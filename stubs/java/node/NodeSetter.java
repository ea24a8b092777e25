package node;

/**
 * Stand-in for a ComposeUiNode setter type (readable name).
 */
public interface NodeSetter extends r0.h_2 {
}
