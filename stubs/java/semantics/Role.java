package semantics;

/**
 * Stand-in for Compose's Role.
 */
public class Role {
}
