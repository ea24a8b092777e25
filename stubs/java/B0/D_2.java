package B0;

/**
 * Stand-in for Compose's layout-intrinsics constants holder (minified name).
 */
public final class D_2 {
    public static final B a = new B() {
    };
}
