package events;

/**
 * Shared step of the multi-word squaring in SharedHelpers: one 32x32-bit product plus the carry and
 * the word already in place, all as unsigned values held in longs.
 */
public final class ThreadUpdateEvent {
    public static long multiplyAccumulate(long x, long y, long carry, long word) {
        return x * y + carry + word;
    }
}
