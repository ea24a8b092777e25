package focus;

/**
 * Stand-in for Compose's FocusRequester (nothing takes focus without input).
 */
public class FocusRequester {
}
