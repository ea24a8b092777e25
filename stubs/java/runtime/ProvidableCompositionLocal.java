package runtime;

/**
 * Stand-in for Compose's ProvidableCompositionLocal (readable name).
 */
public class ProvidableCompositionLocal extends G.T0_2 {
    public ProvidableCompositionLocal(Object defaultValue) {
        super(defaultValue);
    }
}
