package runtime;

/**
 * Stand-in for Compose's DisposableEffectScope: the receiver of a DisposableEffect body.
 */
public final class DisposeScope {
    public static final DisposeScope INSTANCE = new DisposeScope();
}
