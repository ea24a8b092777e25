package B0;

/**
 * Stand-in for Compose's layout-intrinsics constants type (minified name).
 */
public interface B {
}
