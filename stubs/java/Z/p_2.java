package Z;

/**
 * Stand-in for Compose's ShaderBrush type (minified name): b = createShader(size).
 */
public interface p_2 {
    android.graphics.Shader b(long size);
}
