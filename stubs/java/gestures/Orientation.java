package gestures;

/**
 * Stand-in for Compose's Orientation.
 */
public class Orientation {
    public static final Orientation Vertical = new Orientation();
    public static final Orientation Horizontal = new Orientation();
}
