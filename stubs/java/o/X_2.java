package o;

/**
 * Stand-in for Compose's Orientation (minified name).
 */
public final class X_2 extends gestures.Orientation {
    public static final X_2 Vertical = new X_2();
}
