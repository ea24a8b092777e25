package util;

/* Stands for kotlin.ranges.RangesKt under a readable name (coerceIn). */
public final class Ranges {
    private Ranges() {
    }

    public static long coerceIn(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
