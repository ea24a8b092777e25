package geometry;

/**
 * Stand-in for Compose's Offset over a packed value: x = the high 32 bits, y = the low.
 */
public final class PackedOffset {
    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >>> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
