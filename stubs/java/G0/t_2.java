package G0;

/**
 * Stand-in for Compose's OffsetMapping type (minified name).
 */
public interface t_2 {
}
