package o;

/**
 * Stand-in for Compose's Orientation (minified name).
 */
public class X_2 {
    public static final gestures.Orientation Vertical = gestures.Orientation.Vertical;
}
