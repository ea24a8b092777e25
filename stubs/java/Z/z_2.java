package Z;

/**
 * Stand-in for Compose's GraphicsContext type (minified name).
 */
public interface z_2 {
}
