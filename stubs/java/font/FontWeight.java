package font;

/**
 * Stand-in for Compose's FontWeight (readable name).
 */
public class FontWeight extends F0.k_2 {
    public static final FontWeight medium = (FontWeight) F0.k_2.d;
    public static final FontWeight d = medium;
    public static final FontWeight bold = new FontWeight(700);

    public FontWeight(int weight) {
        super(weight);
    }
}
