package s0;

/**
 * Stand-in for Compose's ClipboardManager type (minified name).
 */
public interface e0_2 {
}
