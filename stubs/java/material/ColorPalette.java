package material;

/**
 * Stand-in for Material3's ColorScheme (readable names, base of the chain D.Y_2 - ColorScheme - Palette - ColorPalette; the slots are in M3 order).
 */
public class ColorPalette {
    protected final long[] slots;
    public final long placeholderColor;
    public final long messageColor;

    protected ColorPalette(long[] slots) {
        this.slots = slots;
        this.placeholderColor = slots[18];
        this.messageColor = slots[16];
    }
}
