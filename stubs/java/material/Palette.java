package material;

/**
 * Stand-in for Material3's ColorScheme (readable names).
 */
public class Palette extends ColorPalette {
    public final long textColor;
    public final long borderColor;
    public final long successContainer;

    protected Palette(long[] slots) {
        super(slots);
        this.textColor = slots[16];
        this.borderColor = slots[26];
        this.successContainer = slots[7];
    }

    public final long mutedText() {
        return slots[18];
    }

    public final long cardBackground() {
        return slots[31];
    }

    public final long outline() {
        return slots[26];
    }

    public final long selectedBackground() {
        return slots[7];
    }

    public final long accent() {
        return slots[0];
    }

    public final long error() {
        return slots[22];
    }

    public final long errorContainer() {
        return slots[24];
    }
}
