package util

import java.util.concurrent.ThreadLocalRandom

/**
 * Spreads timings so that many clients do not act in step.
 */
object RandomJitter {
    /** base plus a random amount in [-spread, spread]; a spread of 0 or less returns base. */
    fun jittered(base: Long, spread: Long): Long {
        if (spread <= 0L) return base
        return base + ThreadLocalRandom.current().nextLong(-spread, spread + 1)
    }
}
