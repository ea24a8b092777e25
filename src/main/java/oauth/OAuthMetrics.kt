package oauth

import java.util.concurrent.atomic.AtomicLong

/**
 * Counts sign-in attempts in this process.
 */
object OAuthMetrics {
    private val attempts = AtomicLong()

    fun recordAttempt() {
        attempts.incrementAndGet()
    }
}
