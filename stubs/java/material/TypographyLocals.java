package material;

/**
 * Stand-in for LocalTypography (readable names).
 */
public final class TypographyLocals {
    public static final runtime.ProvidableCompositionLocal current = D.C3_2.a;
    public static final runtime.ProvidableCompositionLocal localTypography = D.C3_2.a;
}
