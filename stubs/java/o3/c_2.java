package o3;

/**
 * Stand-in for Compose's LazyLayoutItemProvider type (minified name).
 */
public interface c_2 {
}
