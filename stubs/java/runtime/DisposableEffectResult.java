package runtime;

/**
 * Stand-in for Compose's DisposableEffectResult: what a DisposableEffect body returns; dispose runs when its group
 * leaves the composition.
 */
public interface DisposableEffectResult {
    void dispose();
}
