package app.chat

import java.util.concurrent.atomic.AtomicLong

/**
 * The value a request counter had when a request started. The request is current while the counter
 * still holds that value; any later request moves the counter on.
 */
class RequestEpoch(private val counter: AtomicLong, val value: Long = counter.get()) {
    fun isCurrent(): Boolean = counter.get() == value
}
