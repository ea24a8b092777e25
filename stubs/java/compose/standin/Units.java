package compose.standin;

/**
 * Packed Compose values: TextUnit (sp), Color (sRGB ARGB in the high 32 bits), Size/Offset (two floats).
 */
public final class Units {
    private Units() {
    }

    public static long sp(float value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    public static long color(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long alpha(long color, float alpha) {
        long argb = color >>> 32;
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ((a << 24) | (argb & 0xffffffL)) << 32;
    }

    public static long pack(float a, float b) {
        return ((long) Float.floatToRawIntBits(a) << 32) | (Float.floatToRawIntBits(b) & 0xffffffffL);
    }
}
