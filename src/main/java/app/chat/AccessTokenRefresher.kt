package app.chat

/**
 * Gives the API client a fresh access token. forceRefresh asks for a new token even when the stored
 * one looks valid; rejectedAccessToken is the token the server just turned down, if any. A null
 * result leaves the client's token as it is.
 */
interface AccessTokenRefresher {
    suspend fun refreshAccessToken(forceRefresh: Boolean, rejectedAccessToken: String?): String?
}
