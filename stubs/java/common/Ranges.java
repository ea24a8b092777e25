package common;

/* Stands for kotlin.ranges.RangesKt under a readable name: atMost = coerceAtMost. */
public final class Ranges {
    private Ranges() {
    }

    public static long atMost(long value, long max) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, max);
    }
}
