package styles;

/**
 * Stand-in for Compose's TextStyle (readable name), kept as data.
 */
public class TextStyle {
    public final long color;
    public final long fontSize;
    public final F0.k_2 fontWeight;
    public final F0.m_2 fontFamily;
    public final long lineHeight;

    public TextStyle(long color, long fontSize, F0.k_2 fontWeight, F0.m_2 fontFamily, long lineHeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.lineHeight = lineHeight;
    }
}
