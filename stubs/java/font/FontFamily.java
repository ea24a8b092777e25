package font;

/**
 * Stand-in for Compose's FontFamily (readable name).
 */
public class FontFamily extends F0.m_2 {
    public FontFamily(String name) {
        super(name);
    }
}
