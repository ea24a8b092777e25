package Z;

/**
 * Stand-in for Compose's Shape type (minified name).
 */
public interface M_2 {
}
