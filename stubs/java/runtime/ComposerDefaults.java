package runtime;

/**
 * Stand-in for a holder of Compose's Composer.Empty.
 */
public final class ComposerDefaults {
    public static final EmptyValue empty = compose.standin.Empty.INSTANCE;
}
