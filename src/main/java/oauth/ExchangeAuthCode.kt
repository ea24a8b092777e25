/*
 * Exchanges an authorization code for tokens by POSTing a JSON authorization_code grant to
 * /oauth/token. The grant carries the PKCE code_verifier and the device enrollment id. The status
 * and body are checked by throwOnError before parseTokenResponse builds the token set for
 * enrollmentId.
 */
package oauth

import java.nio.charset.StandardCharsets
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal suspend fun exchangeAuthCode(
    client: OAuthClient,
    authCode: String,
    enrollmentId: String,
    codeVerifier: String
): OAuthTokenSet {
    val body = buildJsonObject {
        put("grant_type", "authorization_code")
        put("code", authCode)
        put("redirect_uri", client.redirectUri)
        put("client_id", client.clientId)
        put("code_verifier", codeVerifier)
        put("device_enrollment_id", enrollmentId)
    }
    val bodyBytes = body.toString().toByteArray(StandardCharsets.UTF_8)
    // No Authorization header is sent. The auth code itself is handed over as the token for the
    // DPoP proof hash.
    val response = client.executeTokenRequest(
        path = "/oauth/token",
        method = "POST",
        body = bodyBytes,
        authorization = null,
        tokenForDpopHash = authCode
    )
    client.throwOnError(response.first, response.third)
    return client.parseTokenResponse(response.third, response.second, enrollmentId)
}
