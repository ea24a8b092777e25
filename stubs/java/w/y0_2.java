package w;

/**
 * Stand-in for Compose's TextLayoutResult type (minified name).
 */
public interface y0_2 {
}
