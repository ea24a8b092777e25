package material;

/**
 * Stand-in for LocalColorScheme (readable name).
 */
public final class Palettes {
    public static final runtime.ProvidableCompositionLocal local = D.a0_2.a;
}
