package app.chat

/** Serializes writes of the signed-in OAuth session, so a sign-in and a sign-out cannot interleave. */
object SessionLock
