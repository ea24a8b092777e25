package oauth

/**
 * The GET has no body and no DPoP token hash. The access token is sent only as the authorization.
 */
internal suspend fun fetchUserInfo(client: OAuthClient, accessToken: String): OAuthUserInfo {
    val result = client.executeTokenRequest(
        path = "/oauth/userinfo",
        method = "GET",
        body = null,
        authorization = accessToken,
        tokenForDpopHash = null
    )
    client.throwOnError(result.first, result.third)
    val json = client.parseJsonObject(result.third)
        ?: throw OAuthException("Invalid /oauth/userinfo JSON response")
    return OAuthUserInfoCompanion.parseUserInfo(json)
}
