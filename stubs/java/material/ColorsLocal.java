package material;

/**
 * Stand-in for LocalColorScheme (readable name).
 */
public final class ColorsLocal {
    public static final runtime.ProvidableCompositionLocal palette = D.a0_2.a;
}
