/*
 * Obtains a fresh token set by POSTing a refresh_token grant, bound to the device enrollment id,
 * to /oauth/token. Errors are raised by throwOnError before parseTokenResponse builds the result.
 */
package oauth

import java.nio.charset.StandardCharsets
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal suspend fun refreshTokens(
    client: OAuthClient,
    refreshToken: String,
    enrollmentId: String
): OAuthTokenSet {
    val body = buildJsonObject {
        put("grant_type", "refresh_token")
        put("refresh_token", refreshToken)
        put("client_id", client.clientId)
        put("device_enrollment_id", enrollmentId)
    }
    val bodyBytes = body.toString().toByteArray(StandardCharsets.UTF_8)
    // As with the code exchange, no Authorization header is sent. The refresh token is what the
    // DPoP proof hashes.
    val response = client.executeTokenRequest(
        path = "/oauth/token",
        method = "POST",
        body = bodyBytes,
        authorization = null,
        tokenForDpopHash = refreshToken
    )
    client.throwOnError(response.first, response.third)
    return client.parseTokenResponse(response.third, response.second, enrollmentId)
}
