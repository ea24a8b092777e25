package Z;

/**
 * Stand-in for Compose's ShaderBrush type (minified name).
 */
public interface p_2 {
}
