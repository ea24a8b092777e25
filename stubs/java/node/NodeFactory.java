package node;

/**
 * Stand-in for a ComposeUiNode factory type (readable name).
 */
public interface NodeFactory extends r0.n_2 {
}
