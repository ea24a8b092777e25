package fonts;

/**
 * Stand-in for FontWeight constants (readable names).
 */
public final class FontWeights {
    public static font.FontWeight bold() {
        return font.FontWeight.bold;
    }

    public static font.FontWeight semiBold() {
        return (font.FontWeight) F0.k_2.e;
    }

    public static font.FontWeight medium() {
        return font.FontWeight.medium;
    }
}
