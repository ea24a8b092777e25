package b0;

/**
 * Stand-in for Compose's DrawStyle type (minified name).
 */
public interface e_2 {
}
