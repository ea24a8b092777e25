package runtime;

/**
 * Stand-in for a holder of Compose's Composer.Empty.
 */
public final class ComposerEmpty {
    public static final EmptyMarker EMPTY = compose.standin.Empty.INSTANCE;
}
