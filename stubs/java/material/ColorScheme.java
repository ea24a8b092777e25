package material;

/**
 * Stand-in for Material3's ColorScheme (readable names).
 */
public class ColorScheme extends Palette {
    public final long messageBackground;
    public final long panelBackground;
    public final long labelColor;
    public final long primary;
    public final long onSurfaceVariant;

    protected ColorScheme(long[] slots) {
        super(slots);
        this.messageBackground = slots[17];
        this.panelBackground = slots[15];
        this.labelColor = slots[18];
        this.primary = slots[0];
        this.onSurfaceVariant = slots[18];
    }
}
