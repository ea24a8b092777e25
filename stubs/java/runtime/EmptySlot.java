package runtime;

/**
 * Stand-in for a holder of Compose's Composer.Empty.
 */
public final class EmptySlot {
    public static final Object INSTANCE = compose.standin.Empty.INSTANCE;
}
