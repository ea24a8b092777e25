package app.chat

/** Closes a command session that SshSessionManager holds open; a newer closer for the same id closes the older one. */
fun interface SessionCloser {
    fun close()
}
