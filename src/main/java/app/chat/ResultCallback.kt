package app.chat

/**
 * Told how an event-stream reconnect ended: whether it succeeded, and the HTTP status that stopped
 * it when there was one.
 */
fun interface ResultCallback {
    fun onResult(success: Boolean, status: Int?)

    operator fun invoke(success: Boolean, status: Int?) = onResult(success, status)
}
