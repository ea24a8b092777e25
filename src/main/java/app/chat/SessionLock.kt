package app.chat

/** The lock under which the signed-in OAuth session is written. */
object SessionLock
