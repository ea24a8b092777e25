package compose.standin

import kotlinx.coroutines.yield

/** Stand-in for Compose's MonotonicFrameClock: a frame is the next turn of the dispatcher (the main looper). */
class FrameClock {
    suspend fun <R> awaitFrame(onFrame: (Long) -> R): R {
        yield()
        return onFrame(System.nanoTime())
    }
}
