package runtime;

/**
 * Stand-in for Compose's CompositionLocalMap (readable name); the value is a compose.standin.Locals.
 */
public interface CompositionLocalMap {
}
