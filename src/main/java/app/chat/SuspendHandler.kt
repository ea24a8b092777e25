package app.chat

/** Hands out an OAuth access token for an account, refreshing it first when asked; null when none can be had. */
interface SuspendHandler {
    suspend fun handle(refresh: Boolean, thirdAccount: String): String?
}
