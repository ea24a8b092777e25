package app.chat

import oauth.OAuthClient
import oauth.OAuthSessionStore

/**
 * Refreshes a push client's OAuth token through the shared refresh (EventBuilder in its refresher
 * form), bound to the snapshot's account and active only while isCurrent holds. A forced refresh
 * that names no rejected token counts the client's current token as the rejected one.
 */
internal class PushTokenRefresher(
    sessionStore: OAuthSessionStore,
    oauthClient: OAuthClient,
    accountId: String,
    isCurrent: () -> Boolean,
    private val currentToken: () -> String?
) : AccessTokenRefresher {
    private val refresher = EventBuilder().apply {
        transportName = accountId
        code = isCurrent
        // No default scope: a session that stores none is not refreshed from push work.
        encodedPayload = { "" }
        eventMillis = { _: String -> }
        uptimeMillis = oauthClient
        autoMetadata = sessionStore
    }

    override suspend fun refreshAccessToken(forceRefresh: Boolean, rejectedAccessToken: String?): String? =
        refresher.refreshAccessToken(forceRefresh, rejectedAccessToken ?: if (forceRefresh) currentToken() else null)
}
