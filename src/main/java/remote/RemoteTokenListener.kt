package remote

import app.chat.AccessTokenRefresher
import app.chat.ChatViewModel
import app.chat.EventBuilder
import oauth.AuthMode

/**
 * Refreshes the remote client's access token for the signed-in view model through the stored
 * OAuth session (the refresh fields of EventBuilder). A refreshed token set is read back into the
 * view model.
 */
class RemoteTokenListener(private val viewModel: ChatViewModel) : AccessTokenRefresher {
    private val refresher = EventBuilder().apply {
        transportName = viewModel.oauthUser?.subject?.trim().orEmpty()
        code = { viewModel.authMode.get() != AuthMode.API_ONLY }
        encodedPayload = { viewModel.oauthTokens?.scope.orEmpty() }
        eventMillis = { _: String ->
            runCatching { viewModel.tokenStore.load() }.getOrNull()?.tokenSet?.let { viewModel.oauthTokens = it }
        }
        uptimeMillis = viewModel.connection
        autoMetadata = viewModel.tokenStore
    }

    override suspend fun refreshAccessToken(forceRefresh: Boolean, rejectedAccessToken: String?): String? =
        if (viewModel.connection == null) null else refresher.refreshAccessToken(forceRefresh, rejectedAccessToken)
}
