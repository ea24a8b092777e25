package N0;

/**
 * Stand-in for Compose's FontScaleConverterFactory (minified name): a = the converter for a scale, none below 1.03.
 */
public final class b_2 {
    public static a_2 a(float fontScale) {
        return fontScale < 1.03f ? null : new M0.l_2(fontScale);
    }
}
