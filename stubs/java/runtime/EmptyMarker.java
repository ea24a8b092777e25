package runtime;

/**
 * Stand-in for a declared type of Compose's Composer.Empty (compose.standin.Empty).
 */
public interface EmptyMarker {
}
