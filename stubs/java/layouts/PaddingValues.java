package layouts;

/**
 * Stand-in for Compose's PaddingValues type (readable name).
 */
public interface PaddingValues {
}
