package interaction;

/**
 * Stand-in for Compose's MutableInteractionSource (no interactions are emitted without input events).
 */
public class MutableInteractionSource {
}
