package s;

/**
 * Stand-in for Compose's SaveableStateHolder type (minified name).
 */
public interface I_2 {
}
