package G;

/**
 * Stand-in for Compose's Composer.Companion (minified name); a = Composer.Empty.
 */
public final class l_2 {
    public static final W_2 a = compose.standin.Empty.INSTANCE;
}
