package runtime;

/**
 * Stand-in for a holder of Compose's Composer.Empty.
 */
public final class ComposerCompanion {
    public static final Object Empty = compose.standin.Empty.INSTANCE;
}
