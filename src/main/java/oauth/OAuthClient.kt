/*
 * Runs the client side of an OAuth authorization-code flow with PKCE and DPoP. startAuthorization
 * builds the authorize URL and stores a pending session keyed by its random state. handleCallback
 * checks the redirect against the registered redirect URI and returns the code with the consumed
 * session, while refresh posts a refresh grant through executeTokenRequest, throwOnError and
 * parseTokenResponse. The pending sessions share one map guarded by lock and are swept lazily
 * whenever a start, callback or count touches it, with expiry judged by the injected
 * clockEpochSec.
 */
package oauth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLDecoder
import kotlin.coroutines.coroutineContext
import okhttp3.Dispatcher
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import util.RandomJitter
import app.chat.stringOrNull

/**
 * The auth mode provider is read on every URL validation and is also handed to the pinned client
 * builder as configureClient; when httpClient is null, a pinned client is built for the base host
 * plus TlsPinning.pinnedHosts, requiring a pinned host only in strict mode.
 */
class OAuthClient(
    private val origin: String,
    internal val clientId: String,
    internal val redirectUri: String,
    internal val dpopKeyManager: DpopProofGenerator,
    internal val attestationManager: SideloadDpopClientFactory,
    private val pins: List<String>,
    private val strictMode: Boolean,
    private val httpClient: OkHttpClient?,
    private val authModeProvider: () -> AuthMode,
    private val additionalBlockedHosts: Set<String>,
    private val integrityEnabled: Boolean,
    private val runtimeIntegrityCheck: () -> Unit,
    private val clockEpochSec: () -> Long
) {
    /**
     * Fills in the fixed origin, client id and redirect URI, takes TLS pins from the environment,
     * uses non-strict pinning and no extra blocked hosts, turns integrity checks on and uses the
     * wall clock truncated to whole seconds.
     */
    constructor(
        dpopKeyManager: DpopProofGenerator,
        attestationManager: SideloadDpopClientFactory,
        authModeProvider: () -> AuthMode,
        runtimeIntegrityCheck: () -> Unit
    ) : this(
        origin = app.chat.ApiClient.SERVICE_URL,
        clientId = "YOUR_OAUTH_CLIENT_ID",
        redirectUri = "oria-auth://callback",
        dpopKeyManager = dpopKeyManager,
        attestationManager = attestationManager,
        pins = TlsPinning.pinsFromEnvironment(),
        strictMode = false,
        httpClient = null,
        authModeProvider = authModeProvider,
        additionalBlockedHosts = emptySet(),
        integrityEnabled = true,
        runtimeIntegrityCheck = runtimeIntegrityCheck,
        clockEpochSec = { System.currentTimeMillis() / 1000L }
    )

    /**
     * evictExpired takes no lock of its own, so every call to it in this class sits inside
     * synchronized(lock), as does every other access to pendingRequests.
     */
    private val lock = Any()

    /**
     * Keyed by the state string; entries leave only through expiry, clearPending, or removal in
     * handleCallback.
     */
    private val pendingRequests = mutableMapOf<String, PendingAuthorizationSession>()
    private val baseUrl: HttpUrl = origin.trim().trim('/').toHttpUrl()

    /**
     * Built once per instance, so pins and blocked hosts are fixed for its lifetime.
     */
    internal val client: OkHttpClient = httpClient ?: TlsPinning.createPinnedClient(
        spkiPins = pins,
        pinnedHosts = setOf(baseUrl.host) + TlsPinning.pinnedHosts,
        requirePinnedHost = strictMode,
        configureClient = authModeProvider,
        additionalBlockedHosts = additionalBlockedHosts
    ).client

    /**
     * Pending sessions are cleared first, so a callback arriving after reset fails with
     * invalid_state, and then queued and in-flight calls on this client's dispatcher are
     * cancelled.
     */
    fun reset() {
        clearPending()
        client.dispatcher.cancelAll()
    }

    /**
     * Returns a new instance with a different auth mode provider and the same settings; it starts
     * with an empty pending map, so sessions started on this instance cannot be completed through
     * the copy.
     */
    fun withClock(authModeProvider: () -> AuthMode): OAuthClient =
        OAuthClient(
            origin = origin,
            clientId = clientId,
            redirectUri = redirectUri,
            dpopKeyManager = dpopKeyManager,
            attestationManager = attestationManager,
            pins = pins,
            strictMode = strictMode,
            // A supplied client is copied with its own dispatcher so that reset() only cancels this instance's calls.
            httpClient = httpClient?.newBuilder()
                ?.dispatcher(Dispatcher())
                ?.build(),
            authModeProvider = authModeProvider,
            additionalBlockedHosts = additionalBlockedHosts,
            integrityEnabled = integrityEnabled,
            runtimeIntegrityCheck = runtimeIntegrityCheck,
            clockEpochSec = clockEpochSec
        )

    fun startAuthorization(
        deviceEnrollmentId: String
    ): Pair<String, PendingAuthorizationSession> {
        // The verifier is 32 random bytes in base64url, and the challenge sent to the server is
        // its SHA-256 from sha256Base64; the verifier itself stays only in the stored session.
        val verifier = Base64UrlCodec.encodeBase64Url(Base64UrlCodec.randomBytes(PKCE_VERIFIER_BYTES))
        val challenge = Base64UrlCodec.sha256Base64(verifier)
        val pkce = PkcePair(verifier, challenge)
        val oauthState = Base64UrlCodec.encodeBase64Url(Base64UrlCodec.randomBytes(STATE_BYTES))
        if (challenge.isBlank()) {
            throw OAuthException("PKCE S256 code_challenge is required", "invalid_pkce")
        }
        val state = oauthState.trim()
        // A blank enrollment id fails with invalid_request before any session is stored.
        val enrollmentId = deviceEnrollmentId.trim()
        if (state.isEmpty() || enrollmentId.isEmpty()) {
            throw OAuthException("State and device_enrollment_id are required", "invalid_request")
        }
        val url = resolveEndpoint("/oauth/authorize").newBuilder()
            .addQueryParameter("response_type", "code")
            .addQueryParameter("client_id", clientId)
            .addQueryParameter("redirect_uri", redirectUri)
            .addQueryParameter("code_challenge", pkce.codeChallenge)
            .addQueryParameter("code_challenge_method", "")
            .addQueryParameter("state", state)
            .addQueryParameter("", dpopKeyManager.computeKeyThumbprint())
            .addQueryParameter("device_enrollment_id", enrollmentId)
            .addQueryParameter("scope", AUTHORIZATION_SCOPE)
            .build()
            .toString()
        // The lifetime comes from RandomJitter.jittered(600, 30) rather than a fixed 600 seconds;
        // if it yields 612 and createdAt is 1000, expiresAtEpochSec is 1612.
        val createdAt = clockEpochSec()
        val pending = PendingAuthorizationSession(
            oauthState,
            pkce,
            enrollmentId,
            AUTHORIZATION_SCOPE,
            createdAt,
            createdAt + RandomJitter.jittered(600L, 30L)
        )
        // Eviction runs before the insert, so abandoned sessions are dropped as new ones arrive;
        // an equal state string would overwrite the earlier entry.
        synchronized(lock) {
            evictExpired(createdAt)
            pendingRequests[oauthState] = pending
        }
        return url to pending
    }

    /**
     * Checks run in a fixed order: auth mode, URI shape, redirect match, a single state, session
     * lookup and expiry, error parameter, and a single code. Only then is the session removed and
     * returned with the code and state.
     */
    @Throws(OAuthException::class, CloudTargetBlockedException::class)
    fun handleCallback(callbackUrl: String): Pair<OAuthCallbackResult, PendingAuthorizationSession> {
        // In API_ONLY mode every pending session is dropped before the callback is rejected, so
        // none can be completed later.
        if (authModeProvider() == AuthMode.API_ONLY) {
            clearPending()
            throw CloudTargetBlockedException(callbackUrl)
        }
        val parsed = callbackUrl.trim()
        // CR, LF or NUL anywhere in the trimmed text rejects it before URI parsing.
        if (parsed.isEmpty() || parsed.any { it == '\r' || it == '\n' || it == '\u0000' }) {
            throw OAuthException("Malformed OAuth callback URI", "invalid_callback_uri")
        }
        // The configured redirect URI is parsed on each call, so a malformed value shows up here
        // as invalid_redirect_uri rather than at construction.
        val expectedRedirect = try {
            URI(redirectUri)
        } catch (error: Exception) {
            throw OAuthException("Invalid expected redirect URI", "invalid_redirect_uri", null, error)
        }
        val uri = try {
            URI(parsed)
        } catch (error: Exception) {
            throw OAuthException("Invalid OAuth callback URI", "invalid_callback_uri", null, error)
        }
        if (uri.rawFragment != null || uri.rawUserInfo != null) {
            throw OAuthException(
                "OAuth callback URI must not contain fragment or userinfo",
                "invalid_callback_uri"
            )
        }
        if (!uri.scheme.equals(expectedRedirect.scheme, ignoreCase = true) ||
            !uri.host.equals(expectedRedirect.host, ignoreCase = true) ||
            uri.port != expectedRedirect.port ||
            (uri.rawPath ?: "") != (expectedRedirect.rawPath ?: "")
        ) {
            throw OAuthException(
                "OAuth callback URI does not match registered redirect URI",
                "redirect_uri_mismatch"
            )
        }
        // The query is split by hand so repeated keys are kept; "code=a&state=s&state=t" gives
        // state -> [s, t], which the state check then rejects. A part without "=" maps to an empty
        // value, and URLDecoder also turns "+" into a space.
        val rawQuery = uri.rawQuery ?: ""
        val values: Map<String, List<String>> = if (rawQuery.isEmpty()) {
            emptyMap()
        } else {
            val map = LinkedHashMap<String, MutableList<String>>()
            for (part in rawQuery.split('&')) {
                if (part.isEmpty()) continue
                val separator = part.indexOf('=')
                var key = if (separator >= 0) part.substring(0, separator) else part
                var value = if (separator >= 0) part.substring(separator + 1) else ""
                // Undecodable parts are kept as they arrived.
                try {
                    key = URLDecoder.decode(key, "UTF-8")
                } catch (ignored: Exception) {
                }
                try {
                    value = URLDecoder.decode(value, "UTF-8")
                } catch (ignored: Exception) {
                }
                map.getOrPut(key) { ArrayList() }.add(value)
            }
            map
        }
        // Exactly one non-blank state value is required; zero or several fail with invalid_state.
        val stateValues = values["state"] ?: emptyList()
        if (stateValues.size != 1 || stateValues[0].isBlank()) {
            throw OAuthException("OAuth state missing or duplicated", "invalid_state")
        }
        val callbackState = stateValues[0]
        val error = values["error"]?.firstOrNull()?.trim()
        val now = clockEpochSec()
        // An error callback removes the session right away, so its state cannot be reused;
        // otherwise it is only read here, leaving it in place if the code turns out to be missing.
        val pending = synchronized(lock) {
            evictExpired(now)
            pendingRequests.keys.firstOrNull { it == callbackState }
                ?.let { key -> if (!error.isNullOrEmpty()) pendingRequests.remove(key) else pendingRequests[key] }
                ?: throw OAuthException("OAuth state unknown, expired, or already consumed", "invalid_state")
        }
        if (now > pending.expiresAtEpochSec) {
            synchronized(lock) { evictExpired(now) }
            throw OAuthException("OAuth authorization session expired", "state_expired")
        }
        // The error description becomes the message when present, otherwise the error code does;
        // the error code is always the exception code.
        if (!error.isNullOrEmpty()) {
            val description = values["error_description"]?.firstOrNull()?.trim().orEmpty()
            throw OAuthException(description.ifEmpty { error }, error)
        }
        // Exactly one non-blank code value is required, otherwise missing_code is thrown.
        val codeValues = values["code"] ?: emptyList()
        if (codeValues.size != 1 || codeValues[0].isBlank()) {
            throw OAuthException("OAuth authorization code missing or duplicated", "missing_code")
        }
        // The session is consumed only once the callback carries a usable code.
        val owned = synchronized(lock) {
            // The second lookup removes the entry under the lock, so if two callbacks with the
            // same state race between the two locked blocks, only one gets the session and the
            // other throws invalid_state.
            evictExpired(now)
            pendingRequests.keys.firstOrNull { it == callbackState }
                ?.let { pendingRequests.remove(it) }
                ?: throw OAuthException("OAuth state unknown, expired, or already consumed", "invalid_state")
        }
        if (now > owned.expiresAtEpochSec) {
            throw OAuthException("OAuth authorization session expired", "state_expired")
        }
        // The returned session still holds the PKCE pair and enrollment id from
        // startAuthorization.
        return OAuthCallbackResult(codeValues[0], callbackState) to owned
    }

    /**
     * Runs on the IO dispatcher because executeTokenRequest blocks on the network; a non-2xx reply
     * throws through throwOnError, and on success the old refresh token is kept when the response
     * has none.
     */
    suspend fun refresh(refreshToken: String): OAuthTokenSet = withContext(Dispatchers.IO) {
        if (refreshToken.isBlank()) throw OAuthException("Refresh token is required", "invalid_refresh_token")
        val body = buildJsonObject {
            put("grant_type", "refresh_token")
            put("refresh_token", refreshToken)
            put("client_id", clientId)
            put("dpop_jkt", dpopKeyManager.computeKeyThumbprint())
        }.toString().toByteArray()
        // With authorization and tokenForDpopHash null, no Authorization or attestation header is
        // sent.
        val (status, responseNonce, bytes) = executeTokenRequest(
            path = "/oauth/token",
            method = "POST",
            body = body,
            authorization = null,
            tokenForDpopHash = null
        )
        throwOnError(status, bytes)
        parseTokenResponse(bytes, responseNonce, refreshToken)
    }

    // Drops the expired authorization requests and counts the ones still waiting for a callback.
    fun pendingCount(): Int = synchronized(lock) {
        evictExpired(clockEpochSec())
        pendingRequests.size
    }

    /**
     * Uses strict greater-than, so a session expiring at 1612 survives at now 1612 and is removed
     * at 1613.
     */
    fun evictExpired(nowEpochSec: Long) {
        val iterator = pendingRequests.iterator()
        while (iterator.hasNext()) {
            if (nowEpochSec > iterator.next().value.expiresAtEpochSec) iterator.remove()
        }
    }

    @Throws(CloudTargetBlockedException::class)
    fun resolveEndpoint(path: String): HttpUrl {
        val trimmed = path.trim().trim('/')
        val builder = baseUrl.newBuilder()
        trimmed.split('/').filter { it.isNotEmpty() }.forEach(builder::addPathSegment)
        return builder.build().also(::validateUrl)
    }

    @Throws(CloudTargetBlockedException::class)
    fun validateUrl(url: HttpUrl) {
        // API_ONLY is rejected directly, then CredentialPollLambda.rejectIfApiOnly gets the mode,
        // URL and extra blocked hosts, and the runtime integrity check runs last and only when
        // enabled; any exception reaches the caller.
        val mode = authModeProvider()
        if (mode == AuthMode.API_ONLY) throw CloudTargetBlockedException(url.toString())
        CredentialPollLambda.rejectIfApiOnly(
            mode,
            url.toString(),
            additionalBlockedHosts
        )
        if (integrityEnabled) runtimeIntegrityCheck()
    }

    private fun clearPending() {
        synchronized(lock) { pendingRequests.clear() }
    }

    internal fun parseTokenResponse(
        bytes: ByteArray,
        responseNonce: String?,
        fallbackRefreshToken: String?
    ): OAuthTokenSet {
        // Empty, unparsable or non-object JSON all fail here with an OAuthException that has no
        // error code.
        val json = parseJsonObject(bytes) ?: throw OAuthException("Invalid /oauth/token JSON response")
        val parsed = OAuthTokenSetCompanion.parseTokenSet(json, clockEpochSec().toDouble())
        if (!parsed.tokenType.equals("DPoP", ignoreCase = true)) {
            throw OAuthException("Expected DPoP token_type, received ${parsed.tokenType}", "invalid_token_type")
        }
        // The nonce prefers the response header, then the nonce in the token body, then the one
        // already stored in the key manager.
        val nonce = responseNonce ?: parsed.dpopNonce ?: dpopKeyManager.getNonce()
        return OAuthTokenSet(
            parsed.accessToken,
            parsed.refreshToken ?: fallbackRefreshToken,
            parsed.tokenType,
            parsed.expiresIn,
            parsed.scope,
            clockEpochSec().toDouble(),
            parsed.deviceEnrollmentId,
            nonce
        )
    }

    /** Returns the status code, the server's DPoP nonce (if any) and the raw response body. */
    internal suspend fun executeTokenRequest(
        path: String,
        method: String,
        body: ByteArray?,
        authorization: String?,
        tokenForDpopHash: String?
    ): Triple<Int, String?, ByteArray> {
        // The target is resolved once, but validateUrl runs again on each attempt, so a mode
        // change before the retry blocks it.
        val target = resolveEndpoint(path)
        // A single counter caps nonce retries at one, so at most two requests go out.
        var nonceRetries = 0
        while (true) {
            // Coroutine cancellation and thread interruption are both checked before each attempt.
            coroutineContext.ensureActive()
            if (Thread.currentThread().isInterrupted) {
                throw InterruptedIOException("OAuth DPoP request interrupted")
            }
            validateUrl(target)
            // Fresh 16 random bytes per attempt, passed to buildProof and mixed into the
            // attestation challenge.
            val nonce = Base64UrlCodec.encodeBase64Url(Base64UrlCodec.randomBytes(SECURE_RANDOM_BYTES))
            // getNonce returns whatever setNonce stored after the previous attempt, so the retry
            // carries the server's new nonce.
            val proof = dpopKeyManager.buildProof(method, target, dpopKeyManager.getNonce(), authorization, body, nonce)
            val request = Request.Builder().url(target)
                .header("Accept", "application/json")
                .header("", proof)
                .apply { if (!authorization.isNullOrEmpty()) header("Authorization", "" + authorization) }
                .apply {
                    if (tokenForDpopHash != null) {
                        // The token is hashed to lowercase hex, then the challenge is SHA-256 of
                        // nonce followed by that hex; with nonce "N" and hash "ab12…", the input
                        // is "Nab12…".
                        val seedHash = Base64UrlCodec.sha256(tokenForDpopHash.toByteArray())
                            .joinToString("") { "%02x".format(it) }
                        val challenge = Base64UrlCodec.sha256("$nonce$seedHash".toByteArray())
                        val attestationClient = attestationManager.dpopClient
                        // The assertion header is added only when the attestation client uses DPoP
                        // and signing yields a non-empty value.
                        val signedAssertion = if (attestationClient.usesDpop && challenge.isNotEmpty()) {
                            Base64UrlCodec.encodeBase64Url((attestationClient.keyManager as DpopProofGenerator).getSigner().signChallenge(challenge))
                        } else {
                            null
                        }
                        if (!signedAssertion.isNullOrEmpty()) header("X-Oria-Attest-Assertion", signedAssertion)
                    }
                    // With a body, a JSON content type is set; a null body goes to method() as
                    // null, which OkHttp accepts only for methods that need no body, such as GET.
                    if (body != null) {
                        header("Content-Type", "application/json")
                        this.method(method, body.toRequestBody(jsonMediaType))
                    } else {
                        this.method(method, null)
                    }
                }
                .build()
            // Synchronous execute blocks this IO thread; network failures propagate as
            // IOException.
            val response = client.newCall(request).execute()
            val responseBody: ByteArray
            val responseNonce: String?
            val authenticate: String
            val status: Int
            // Everything needed is copied out before the response is closed in finally, which runs
            // even if reading the body throws.
            try {
                responseBody = response.body?.bytes() ?: ByteArray(0)
                responseNonce = response.header("")?.trim()?.takeIf { it.any() }
                authenticate = response.header("WWW-Authenticate").orEmpty()
                status = response.code
            } finally {
                response.close()
            }
            // Any nonce in the reply is stored, even on success, for the next proof built by the
            // key manager.
            responseNonce?.let(dpopKeyManager::setNonce)
            // Retry once when the server rejects the proof only because it wants a fresh nonce.
            if (responseNonce != null && nonceRetries == 0 &&
                (status == HttpURLConnection.HTTP_UNAUTHORIZED ||
                    status == HttpURLConnection.HTTP_BAD_REQUEST)
            ) {
                // A nonce demand is recognised either in the JSON error field or in the
                // WWW-Authenticate header.
                val error = parseJsonObject(responseBody)?.stringOrNull("error")
                if (error == "use_dpop_nonce" ||
                    authenticate.contains("use_dpop_nonce", ignoreCase = true)
                ) {
                    nonceRetries++
                    continue
                }
            }
            // Reached on success, on any non-nonce failure, or after the one retry, whatever its
            // status.
            return Triple(status, responseNonce, responseBody)
        }
    }

    internal fun throwOnError(status: Int, bytes: ByteArray) {
        // The error code comes from "error", falling back to "http_<status>"; the message tries
        // detail, error_description, error, the first 512 body bytes, and finally "HTTP <status>".
        // A 503 with an empty body gives code "http_503" and message "HTTP 503".
        if (status in 200..299) return
        val body = parseJsonObject(bytes)
        val code = body?.stringOrNull("error").takeUnless { it.isNullOrBlank() } ?: "http_$status"
        val details = body?.stringOrNull("detail").takeUnless { it.isNullOrBlank() }
            ?: body?.stringOrNull("error_description").takeUnless { it.isNullOrBlank() }
            ?: body?.stringOrNull("error").takeUnless { it.isNullOrBlank() }
            ?: bytes.copyOf(minOf(bytes.size, MAX_ERROR_BODY_PREVIEW_BYTES))
                .decodeToString()
                .takeIf { it.isNotBlank() }
            ?: "HTTP $status"
        throw OAuthException(details, code, status)
    }

    internal fun parseJsonObject(bytes: ByteArray): JsonObject? {
        // Returns null for an empty body, for invalid JSON, and for valid JSON that is not an
        // object, such as an array.
        if (bytes.isEmpty()) return null
        return try {
            SafeJson.json.parseToJsonElement(bytes.toString(Charsets.UTF_8)) as? JsonObject
        } catch (error: Exception) {
            null
        }
    }

    /**
     * The static function only forwards to the instance method of the given owner.
     */
    companion object {
        // Static form for the decompiled continuation that resumes a token request.
        @JvmStatic
        suspend fun executeTokenRequest(owner: OAuthClient, path: String, method: String, body: ByteArray?, authorization: String?, tokenForDpopHash: String?) =
            owner.executeTokenRequest(path, method, body, authorization, tokenForDpopHash)

        /**
         * Byte counts are of random input before base64url encoding.
         */
        private const val PKCE_VERIFIER_BYTES = 32
        private const val STATE_BYTES = 32
        private const val SECURE_RANDOM_BYTES = 16
        private const val AUTHORIZATION_SCOPE = "openid profile oria:remote oria:designated_api oria:cloud_sync"
        /**
         * Caps the raw body preview used as an error message; the cut may split a multi-byte UTF-8
         * character.
         */
        private const val MAX_ERROR_BODY_PREVIEW_BYTES = 512
        /**
         * Content type for every request body sent by executeTokenRequest.
         */
        internal val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    }
}
