package P;

/**
 * Stand-in for Compose's SaveableStateRegistry type (minified name).
 */
public interface j_2 {
}
