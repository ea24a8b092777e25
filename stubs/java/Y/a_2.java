package Y;

/**
 * Stand-in for Compose's Size helpers (minified name) over packed sizes: b = width, c = height.
 */
public final class a_2 {
    public static float b(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public static float c(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
