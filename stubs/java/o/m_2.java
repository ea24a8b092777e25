package o;

/**
 * Stand-in for Compose's FlingBehavior type (minified name).
 */
public interface m_2 {
}
