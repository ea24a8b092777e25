package nodes;

/**
 * Stand-in for a ComposeUiNode factory type (readable name).
 */
public interface NodeFactory extends r0.n_2 {
}
