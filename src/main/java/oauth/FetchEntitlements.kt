/*
 * Fetches the user's entitlements with a GET to /oauth/entitlements authorized by the access
 * token. HTTP errors are raised, a body that is not a JSON object throws OAuthException, and the
 * parsed object goes to EntitlementParser.
 */
package oauth

internal suspend fun fetchEntitlements(client: OAuthClient, accessToken: String): UserEntitlements {
    val result = client.executeTokenRequest(
        path = "/oauth/entitlements",
        method = "GET",
        body = null,
        authorization = accessToken,
        tokenForDpopHash = null
    )
    client.throwOnError(result.first, result.third)
    val json = client.parseJsonObject(result.third)
        ?: throw OAuthException("Invalid /oauth/entitlements JSON response")
    return EntitlementParser.parseEntitlements(json)
}
