package gestures;

/**
 * Stand-in for Compose's FlingBehavior type.
 */
public interface FlingBehavior {
}
