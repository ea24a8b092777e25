package G;

/**
 * Stand-in for Compose's PersistentCompositionLocalMap (minified name); the value is a compose.standin.Locals.
 */
public interface n0_2 {
}
