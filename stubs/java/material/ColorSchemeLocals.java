package material;

/**
 * Stand-in for LocalColorScheme (readable name).
 */
public final class ColorSchemeLocals {
    public static final runtime.ProvidableCompositionLocal current = D.a0_2.a;
    public static final runtime.ProvidableCompositionLocal localColorScheme = D.a0_2.a;
}
