package font;

/**
 * Stand-in for FontFamily.Monospace (readable name).
 */
public final class FontFamilies {
    public static final font.FontFamily monospace = F0.r_2.c;
}
