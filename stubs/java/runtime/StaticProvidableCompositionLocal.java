package runtime;

/**
 * Stand-in for Compose's StaticProvidableCompositionLocal.
 */
public class StaticProvidableCompositionLocal extends ProvidableCompositionLocal {
    public StaticProvidableCompositionLocal(Object defaultValue) {
        super(defaultValue);
    }
}
