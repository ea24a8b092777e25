package F0;

/**
 * Stand-in for FontFamily.Companion (minified name): b = Default, c = Monospace.
 */
public final class r_2 {
    public static final font.FontFamily b = new font.FontFamily("sans-serif");
    public static final font.FontFamily c = new font.FontFamily("monospace");
}
