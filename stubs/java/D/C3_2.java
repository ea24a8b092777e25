package D;

/**
 * Stand-in for Material3's TypographyKt (minified name): a = LocalTypography.
 */
public final class C3_2 {
    public static final runtime.ProvidableCompositionLocal a = new runtime.ProvidableCompositionLocal((kotlin.jvm.functions.Function0) B3_2::defaults);
}
