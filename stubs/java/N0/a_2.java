package N0;

/**
 * Stand-in for Compose's FontScaleConverter type (minified name).
 */
public interface a_2 {
}
