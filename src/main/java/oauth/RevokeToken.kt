/*
 * Revokes the refresh token by POSTing it to /oauth/revoke, with the access token as
 * authorization; it returns nothing, so success means throwOnError did not throw.
 */
package oauth

import java.nio.charset.StandardCharsets
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal suspend fun revokeToken(client: OAuthClient, accessToken: String, refreshToken: String) {
    // Only the refresh token is named in the body. The token_type_hint tells the server which kind
    // of token it is.
    val body = buildJsonObject {
        put("token", refreshToken)
        put("token_type_hint", "refresh_token")
        put("client_id", client.clientId)
    }
    val bodyBytes = body.toString().toByteArray(StandardCharsets.UTF_8)
    val result = client.executeTokenRequest(
        path = "/oauth/revoke",
        method = "POST",
        body = bodyBytes,
        authorization = accessToken,
        tokenForDpopHash = null
    )
    client.throwOnError(result.first, result.third)
}
