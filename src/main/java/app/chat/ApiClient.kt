/*
 * Talks JSON over HTTPS to one configured backend and keeps the session state those calls share:
 * base URL, access token, DPoP signer and nonce, and the server-sent event stream. connect must
 * run first, because buildRequest refuses to build a request without a base URL. buildRequest
 * resolves a path under that base, applies the auth-mode and integrity checks, and signs the
 * request. executeWithRetry drives most calls. It rebuilds the request on each attempt, so a new
 * DPoP nonce or refreshed token is picked up, and hands the final response to a handler such as
 * readJson, which caps the size and turns error replies into HttpStatusException. The event stream
 * is tracked by a generation counter and stateLock, so a stop or restart makes older listeners and
 * reconnects inert.
 */
package app.chat

import content.ContentSource
import oauth.IntegrityGuard
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
import net.RequestPolicy
import oauth.AuthMode
import oauth.CredentialPollLambda
import oauth.CloudTargetBlockedException
import oauth.DpopProofGenerator
import oauth.SecurityViolationException
import oauth.TlsPinning
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSources

class ApiClient(
    private val debugEnabled: Boolean = false,
    // Read timeout of the event stream client.
    private val callTimeoutMillis: Long = 75_000L,
    private val authModeProvider: () -> AuthMode,
    private val spkiPins: List<String> = TlsPinning.pinsFromEnvironment(),
    private val integrityCheckEnabled: Boolean = true,
    private val runtimeIntegrityCheck: () -> Unit = { IntegrityGuard.verifyIntegrity() },
) {
    // Explicitly chosen auth mode; when unset the provider decides.
    @Volatile
    private var authModeOverride: AuthMode? = null

    // DPoP proof-of-possession signer for OAuth access tokens. null/false in API-only mode.
    @Volatile
    @JvmField internal var dpopSigner: DpopProofGenerator? = null

    // True only when configureDpop received both enabled and a non-null signer, and signOut clears
    // it. applyAuthorization and shouldRetryWithNonce check it together with dpopSigner.
    @Volatile
    @JvmField internal var dpopEnabled = false

    // Single source of truth for API origin (set on connect).
    @Volatile
    private var baseUrl: HttpUrl? = null

    // Set by connect and by successful refreshes, and cleared by signOut. executeWithRetry takes a
    // snapshot of it on each attempt, so a refresh can name the token that was rejected.
    @Volatile
    internal var accessToken: String? = null

    // Current SSE subscription (cancelled on cancelPendingJob / reconnect).
    @Volatile
    private var eventCall: EventSource? = null

    // When this is null, ensureFreshToken and refreshAccessToken do nothing, and a refreshable 401
    // ends in HttpStatusException.
    @Volatile
    var refreshToken: AccessTokenRefresher? = null

    // Pending reconnect job of the event stream.
    @Volatile
    @JvmField internal var reconnectJob: Job? = null

    // An override from setAuthMode wins over the constructor provider. connect and buildRequest
    // both resolve the mode through this on every call, so a change takes effect on the next
    // request.
    private val modeProvider: () -> AuthMode = { authModeOverride ?: authModeProvider() }

    // Every other client here derives from this one through newBuilder, so they share its pinning
    // setup, dispatcher and connection pool. OkHttp's own connection-failure retry is off, which
    // leaves retries to executeWithRetry. The 60 s write timeout set here replaces the 45 s passed
    // to the pinned builder.
    internal val baseClient: OkHttpClient = TlsPinning.createPinnedClient(
        spkiPins = spkiPins,
        pinnedHosts = TlsPinning.pinnedHosts,
        requirePinnedHost = false,
        configureClient = modeProvider,
        connectTimeoutSeconds = 15L,
        readTimeoutSeconds = 45L,
        writeTimeoutSeconds = 45L
    ).client.newBuilder()
        .retryOnConnectionFailure(false)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()
    // These derived clients differ only in their read and write timeouts: 690 s here, then 360 s
    // and 150 s below. executeWithRetry picks slowPollClient for requests that RequestPolicy marks
    // as using an extended timeout.
    internal val shortPollClient: OkHttpClient = baseClient.newBuilder()
        .readTimeout(690, TimeUnit.SECONDS)
        .writeTimeout(690, TimeUnit.SECONDS)
        .build()
    internal val mediumPollClient: OkHttpClient = baseClient.newBuilder()
        .readTimeout(360, TimeUnit.SECONDS)
        .writeTimeout(360, TimeUnit.SECONDS)
        .build()
    internal val slowPollClient: OkHttpClient = baseClient.newBuilder()
        .readTimeout(150, TimeUnit.SECONDS)
        .writeTimeout(150, TimeUnit.SECONDS)
        .build()

    // Used only for the server-sent event stream. A read timeout of callTimeoutMillis (75 s by
    // default) bounds the silence between events, and a zero write timeout means there is no write
    // limit.
    private val streamClient: OkHttpClient = baseClient.newBuilder()
        .readTimeout(callTimeoutMillis, TimeUnit.MILLISECONDS)
        .writeTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    // Used by executeWithRetry for streaming transfers (uploads and downloads). It has no write
    // limit for large bodies, a 60 s read timeout and HTTP/2 pings every 60 s.
    private val outboundClient: OkHttpClient = baseClient.newBuilder()
        .writeTimeout(0, TimeUnit.MILLISECONDS)
        .pingInterval(java.time.Duration.ofSeconds(60))
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    // Guards eventCall and reconnectJob, so a generation check and the assignment of a new event
    // source happen atomically with respect to cancelPendingJob.
    private val stateLock = Any()

    // The same lock under the name the stream callbacks take it by.
    @JvmField internal val lock: Any = stateLock

    // Bumped on every stream start/stop so stale listeners can tell they are outdated.
    @JvmField internal val streamGeneration = AtomicLong(0L)

    // SupervisorJob keeps one failed child from cancelling the rest, and the empty handler
    // discards uncaught exceptions from launched jobs.
    @JvmField internal val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })

    // Sends GET when body is null and POST otherwise (see buildRequest). The reply is read up to
    // maxBytes, which is 5 MiB by default.
    suspend fun requestJson(
        path: String,
        body: JsonObject? = null,
        maxBytes: Int = DEFAULT_MAX_RESPONSE_BYTES,
    ): JsonObject = executeWithRetry(
        streaming = false,
        requestFactory = { buildRequest(path, body = body) },
        handler = { response, ensureActive -> readJson(response, maxBytes, ensureActive) },
    )

    // Reopens the stream for a reconnect attempt. The listener carries retryCount, backoffFactor
    // and resumed forward, whereas startEventStream starts them at 0, 1 and false.
    internal fun reconnectEventStream(
        afterEventId: Long,
        generation: Long,
        retryCount: Int,
        resumed: Boolean,
        backoffFactor: Int,
        sink: EventSink,
        onClosed: (Boolean, Throwable?) -> Unit,
    ) {
        // A stop or a newer start has already bumped the generation, so this reconnect is dropped
        // without calling onClosed.
        if (streamGeneration.get() != generation) return
        // Building fails when the client is unconfigured, when the auth mode blocks cloud targets,
        // or when the integrity check throws. Each case is reported as a non-normal close, but
        // only to a generation that is still current.
        val request = try {
            buildRequest("events?after=$afterEventId").first.newBuilder()
                .header("Accept", "text/event-stream")
                .header("Last-Event-ID", afterEventId.toString())
                .build()
        } catch (e: Exception) {
            if (streamGeneration.get() == generation) {
                onClosed(false, null)
            }
            return
        }
        val token = accessToken
        val listener = EventStreamListener(
            this, AtomicBoolean(false), generation, onClosed, sink,
            backoffFactor, retryCount, afterEventId, resumed, token
        )
        // The check is repeated under the lock because cancelPendingJob may have bumped the
        // generation after the check above; whichever side takes the lock second sees the other's
        // effect. The previous source is cancelled before it is replaced.
        synchronized(stateLock) {
            if (streamGeneration.get() == generation) {
                eventCall?.cancel()
                eventCall = EventSources.createFactory(streamClient).newEventSource(request, listener)
            }
        }
    }

    // Allows one nonce retry per token. nonceRetries must still be 0 (it resets after each
    // refresh), this response must carry a DPoP-Nonce, DPoP must be active, and the attempt budget
    // must not be spent.
    private fun shouldRetryWithNonce(
        response: Response,
        body: ByteArray,
        nonce: String?,
        nonceRetries: Int,
        canRetry: Boolean,
    ): Boolean =
        if (dpopEnabled && dpopSigner != null && canRetry && nonceRetries <= 0 && nonce != null) {
            isDpopNonceError(response, body)
        } else {
            false
        }

    suspend fun putJson(path: String, body: JsonObject): JsonObject = executeWithRetry(
        streaming = false,
        requestFactory = { buildRequest(path, "PUT", body) },
        handler = { response, ensureActive -> readJson(response, DEFAULT_MAX_RESPONSE_BYTES, ensureActive) },
    )

    suspend fun getFollowupPreferences(threadId: String): JsonObject {
        // The id is checked before it becomes part of the URL path; the same check comes before
        // each thread path below.
        JsonArrays.validateDocumentId(threadId)
        return requestJson("threads/$threadId/followup-preferences")
    }

    suspend fun getFollowups(threadId: String): JsonObject {
        JsonArrays.validateDocumentId(threadId)
        return requestJson("threads/$threadId/followups")
    }

    // Lists a thread's objects from threads/{id}/objects, with the id validated inside
    // objectsPath. More than 1,000 entries, or any entry that is not an object, fails the whole
    // call.
    suspend fun getThreadObjects(threadId: String): List<StudioObject> {
        val response = requestJson(objectsPath(threadId, null, ""))
        val objects = response["objects"] as? JsonArray
            ?: throw IllegalStateException("文档列表无效")
        require(objects.size <= 1_000) { "文档列表超过限制" }
        return objects.map { element ->
            DocumentParser.parseDocument(element as? JsonObject ?: throw IllegalStateException("文档列表无效"))
        }
    }

    // Fetches up to 16 MiB from threads/{t}/objects/{id}/preview?revision={r}. The returned object
    // must have the same revision key that was requested, so a preview of another revision is
    // rejected. The extraction must have schema_version 1 and a status of ready, limited or
    // unavailable.
    suspend fun getObjectPreview(threadId: String, objectRef: StudioObjectRef): ServerHealthReport {
        val response = requestJson(objectsPath(threadId, objectRef, "/preview"), maxBytes = 16 * 1024 * 1024)
        return DocumentParser.parseDocument(AuthJsonKt.getOrCreateObject("object", response)).let { object_ ->
            require(object_.toRevisionKey() == objectRef) { "文档版本已变化，请重新打开" }
            val data = response["extraction"] as? JsonObject ?: throw IllegalStateException("文档预览不可用")
            require(AuthJsonKt.getLongOrDefault(data, "schema_version", 0L) == 1L) { "文档预览格式暂不支持" }
            require(AuthJsonKt.getStringOrDefault("status", "", data) in setOf("ready", "limited", "unavailable")) { "文档预览状态无效" }
            ServerHealthReport(object_, data)
        }
    }

    // Runs a request, retrying once with a fresh DPoP nonce and refreshing the token on expiry.
    @Suppress("UNCHECKED_CAST")
    internal suspend fun <T> executeWithRetry(
        streaming: Boolean,
        requestFactory: () -> Pair<Request, ByteArray?>,
        handler: (Response, () -> Unit) -> T,
    ): T {
        // Runs a non-forced refresh before the first attempt. Its failures are swallowed, so the
        // request still goes out with the current token.
        ensureFreshToken(true)
        var nonceRetries = 0
        var refreshes = 0
        var attempt = 0
        while (true) {
            if (attempt >= 4) {
                throw HttpStatusException(401, "请求失败（401）")
            }
            attempt++
            val token = accessToken
            // The factory runs on every attempt, so the rebuilt request carries the latest
            // accessToken and the nonce stored by rememberNonce. The token is read just before it
            // so that a refresh can be told which token was rejected.
            val request = requestFactory().first
            // Streaming transfers use outboundClient. Other requests use slowPollClient when
            // RequestPolicy marks them for an extended timeout, and baseClient otherwise.
            val client = if (streaming) {
                outboundClient
            } else if (RequestPolicy.usesExtendedTimeout(request)) {
                slowPollClient
            } else {
                baseClient
            }
            // These are set inside the blocking call and read after it, because the use block
            // returns only the handler's value. NONE means the result, whether a value or an
            // exception, is final.
            val action = AtomicReference(RetryAction.NONE)
            val failureMessage = AtomicReference<String?>(null)
            // The budget is four attempts, and canRetry is false on the fourth, so that attempt's
            // response always goes to the handler. Example: a nonce error, then token_expired
            // (refresh, nonce count reset), then another nonce error; the fourth reply is handled
            // even if it is another 401.
            val canRetry = attempt < 4
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) {
                            // peekBody reads up to 64 KiB without consuming the body, so the
                            // handler can still read the full error reply when no retry is chosen.
                            val errorBody = response.peekBody(64 * 1024L).bytes()
                            // Any nonce in the error reply is stored before the decision is made,
                            // so the retry's proof uses it.
                            val nonce = rememberNonce(response)
                            if (shouldRetryWithNonce(response, errorBody, nonce, nonceRetries, canRetry)) {
                                action.set(RetryAction.RETRY_NONCE)
                                return@use null
                            }
                            // On the first refresh, a token_revoked code counts as refreshable;
                            // after one refresh it is terminal. The error code is kept so that the
                            // 401 thrown after a failed refresh carries it.
                            if (canRetry && isRefreshableAuthFailure(response, errorBody, refreshes == 0)) {
                                failureMessage.set(errorCode(errorBody))
                                action.set(RetryAction.REFRESH_TOKEN)
                                return@use null
                            }
                        }
                        // Reached for successful replies and for errors that are not retried; for
                        // those errors readJson throws HttpStatusException. runCatching holds that
                        // exception until the action is known.
                        handler(response) { ensureActive() }
                    }
                }
            }
            when (action.get()) {
                RetryAction.RETRY_NONCE -> nonceRetries++
                RetryAction.REFRESH_TOKEN -> {
                    // A null result (no refresher, a failed refresh or a blank token) ends the
                    // loop with a 401 instead of retrying with the rejected token.
                    if (refreshAccessToken(token) == null) {
                        throw HttpStatusException(401, failureMessage.get() ?: "请求失败（401）")
                    }
                    refreshes++
                    nonceRetries = 0
                }
                // getOrThrow rethrows any failure from the call or the handler, including
                // cancellation.
                RetryAction.NONE -> return result.getOrThrow() as T
            }
        }
    }

    suspend fun patchJson(path: String, body: JsonObject): JsonObject = executeWithRetry(
        streaming = false,
        requestFactory = { buildRequest(path, "PATCH", body) },
        handler = { response, ensureActive -> readJson(response, DEFAULT_MAX_RESPONSE_BYTES, ensureActive) },
    )

    // A false argument skips the refresh. CancellationException and the two security exceptions
    // propagate. Any other refresh failure, or a blank token, leaves accessToken unchanged.
    private suspend fun ensureFreshToken(enabled: Boolean) {
        if (!enabled) return
        val refresher = refreshToken ?: return
        val token = try {
            refresher.refreshAccessToken(false, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: CloudTargetBlockedException) {
            throw e
        } catch (e: SecurityViolationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (token != null && !token.isBlank()) {
            accessToken = token
        }
    }

    @JvmName("refreshAccessToken")
    internal suspend fun refreshAccessToken(staleToken: String?): String? {
        val refresher = refreshToken ?: return null
        val token = try {
            refresher.refreshAccessToken(true, staleToken)
        } catch (e: CancellationException) {
            throw e
        } catch (e: CloudTargetBlockedException) {
            throw e
        } catch (e: SecurityViolationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (token != null && !token.isBlank()) {
            accessToken = token
            return token
        }
        return null
    }

    suspend fun uploadObject(
        file: UploadFile,
        target: UploadTarget,
        size: Long,
        progress: UploadProgress,
        source: ContentSource,
    ): StudioObject {
        val targetId = IdValidator.normalizedId(target.id)
        // The cap depends on the kind: 512 MiB for kind "code" and 25 MiB otherwise, and zero-byte
        // files are refused. Example: a 30 MiB non-code file fails here before any network call. A
        // target maxBytes can lower the cap further.
        require(size in 1L..(if (file.kind == "code") 512L * 1024 * 1024 else 25L * 1024 * 1024))
        val targetMax = target.maxBytes
        if (targetMax != null) {
            require(size in 1L..targetMax) { "文件超过原上传目标的上限或为空" }
        }
        // Filled by the request factory while the body is sent, then compared with what the server
        // says it stored.
        val sentBytes = AtomicLong(0L)
        val sha256 = AtomicReference<String?>(null)
        try {
            val response = executeWithRetry(
                streaming = true,
                requestFactory = UploadRequestFactory(targetId, this, file, target, source, sentBytes, sha256, size, progress),
                handler = { response, ensureActive -> readJson(response, DEFAULT_MAX_RESPONSE_BYTES, ensureActive) },
            )
            val stored = DocumentParser.parseDocument(AuthJsonKt.getOrCreateObject("object", response))
            // A size or hash mismatch throws IllegalArgumentException, which the generic catch
            // below turns into UploadUnconfirmedException.
            require(stored.bytes == sentBytes.get() && stored.sha256 == sha256.get()) { "上传校验信息无法确认" }
            return stored
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpStatusException) {
            // HTTP errors propagate unchanged. Any other failure, including a network error after
            // the body may have been sent, is reported as unconfirmed rather than failed.
            throw e
        } catch (e: Exception) {
            throw UploadUnconfirmedException("上传结果待确认，请打开文件列表核对")
        }
    }

    internal fun applyAuthorization(
        builder: Request.Builder,
        method: String,
        url: HttpUrl,
        enabled: Boolean,
        body: ByteArray?,
    ) {
        // When enabled is false, the request goes out without Authorization. When it is enabled
        // and no token is set, building fails.
        if (!enabled) return
        val token = accessToken ?: throw IllegalStateException("请先登录")
        val signer = dpopSigner
        if (dpopEnabled && signer != null) {
            // The proof is bound to this method, the URL, the signer's current nonce, the access
            // token and the body, so it must be built after all of them are final. sendRawRequest
            // signs again after changing the method for this reason.
            val proof = signer.buildProof(method, url, signer.nonce, token, body, null)
            builder.header("Authorization", "DPoP $token")
            builder.header("DPoP", proof)
        } else {
            builder.header("Authorization", "Bearer $token")
        }
    }

    // Makes a single attempt on baseClient, with no pre-refresh, no nonce or token retry and no
    // extended timeout. readJson still stores any nonce in the reply.
    suspend fun requestJsonOnce(path: String, body: JsonObject?, authorize: Boolean): JsonObject =
        withContext(Dispatchers.IO) {
            val request = buildRequest(path, body = body, authorize = authorize).first
            baseClient.newCall(request).execute().use { response ->
                readJson(response, DEFAULT_MAX_RESPONSE_BYTES) { ensureActive() }
            }
        }

    fun connect(server: String, token: String?) {
        // API_ONLY is refused before the URL is parsed, and nothing is stored when any check
        // fails.
        val mode = modeProvider()
        if (mode == AuthMode.API_ONLY) {
            throw CloudTargetBlockedException(server)
        }
        CredentialPollLambda.rejectIfApiOnly(mode, server, emptySet<String>())
        val url = server.trim().trimEnd('/').toHttpUrlOrNull()
            ?: throw IllegalArgumentException("请输入有效的 HTTPS 服务地址")
        // URLs with user info, a query or a fragment skip this branch and are rejected by the
        // throw at the end.
        if (url.username.isEmpty() && url.password.isEmpty() && url.query == null && url.fragment == null) {
            if (!url.isHttps && url.host !in setOf("localhost", "127.0.0.1", "10.0.2.2")) {
                throw IllegalArgumentException("登录需要 HTTPS；仅本机调试可用 HTTP")
            }
            val path = url.encodedPath.trimEnd('/')
            val service = SERVICE_URL.toHttpUrlOrNull()!!
            // The server must match SERVICE_URL in scheme, host and port and must carry no path.
            // Because the path is empty, apiPath below is always /mobile/v1/.
            if (url.scheme != service.scheme || url.host != service.host || url.port != service.port || path.isNotEmpty()) {
                throw IllegalArgumentException("服务地址无效")
            }
            val apiPath = if (path.endsWith("/mobile/v1")) "$path/" else "$path/mobile/v1/"
            // baseUrl and the token are stored only after every check has passed.
            baseUrl = url.newBuilder().encodedPath(apiPath).build()
            accessToken = token
            return
        }
        throw IllegalArgumentException("服务地址不能包含凭据或查询参数")
    }

    // Switching to API_ONLY signs out, which clears tokens and DPoP state. baseUrl is kept, but
    // buildRequest refuses to build while that mode is active.
    fun setAuthMode(mode: AuthMode) {
        authModeOverride = mode
        if (mode == AuthMode.API_ONLY) {
            signOut()
        }
    }

    // A blank or missing initialNonce keeps whatever nonce the signer already holds. With a null
    // signer the nonce is ignored and DPoP is off.
    fun configureDpop(signer: DpopProofGenerator?, initialNonce: String?, enabled: Boolean) {
        dpopSigner = signer
        dpopEnabled = enabled && signer != null
        val nonce = initialNonce?.trim()?.takeIf { it.isNotEmpty() }
        if (nonce != null && signer != null) {
            signer.nonce = nonce
        }
    }

    fun origin(): String? {
        val url = baseUrl ?: return null
        return if (url.scheme == "https" && url.port == 443 || url.scheme == "http" && url.port == 80) {
            url.scheme + "://" + url.host
        } else {
            url.scheme + "://" + url.host + ":" + url.port
        }
    }

    // Streams one object revision into the stream from openOutput and returns the number of bytes
    // copied.
    suspend fun downloadObject(
        threadId: String,
        part: StudioObject,
        openOutput: () -> OutputStream,
        checkCancelled: () -> Unit,
    ): Long {
        val limit = part.maxDownloadBytes
        val size = part.bytes
        // Requires 0 ≤ bytes ≤ maxDownloadBytes ≤ 512 MiB before any request is made.
        if (0L > size || size > limit || limit > 512L * 1024 * 1024) {
            throw IllegalArgumentException("文件超过原来源的下载上限")
        }
        return executeWithRetry(
            streaming = true,
            requestFactory = { buildRequest(objectsPath(threadId, part.toRevisionKey(), "/content")) },
            handler = { response, ensureActive ->
                if (!response.isSuccessful) {
                    // readJson turns an error reply into HttpStatusException, so openOutput is
                    // called only for a successful response. Retried attempts never reach the
                    // handler, so the output is opened at most once.
                    readJson(response, DEFAULT_MAX_RESPONSE_BYTES, ensureActive)
                }
                var copied = 0L
                checkNotNull(response.body).byteStream().use { input ->
                    openOutput().use { output ->
                        val buffer = ByteArray(16384)
                        while (true) {
                            // The caller's cancel check and coroutine cancellation are both tested
                            // before every 16 KiB read.
                            checkCancelled()
                            ensureActive()
                            val read = input.read(buffer)
                            if (read < 0) break
                            copied += read
                            // The running total is checked before writing, so the output never
                            // receives more than the declared size. A longer body fails with
                            // IllegalArgumentException.
                            require(copied <= part.bytes)
                            output.write(buffer, 0, read)
                        }
                    }
                }
                copied
            },
        )
    }

    // cancelPendingJob stops the old stream and bumps the generation. The second increment gives
    // this stream its own generation, which reconnects must present to proceed.
    fun startEventStream(afterEventId: Long, sink: EventSink, onClosed: (Boolean, Throwable?) -> Unit) {
        cancelPendingJob()
        val generation = streamGeneration.incrementAndGet()
        val request = buildRequest("events?after=$afterEventId").first.newBuilder()
            .header("Accept", "text/event-stream")
            .header("Last-Event-ID", afterEventId.toString())
            .build()
        val token = accessToken
        val listener = EventStreamListener(
            this, AtomicBoolean(false), generation, onClosed, sink,
            1, 0, afterEventId, false, token
        )
        // If a stop slipped in between the increment and this point, the generation no longer
        // matches and no source is opened.
        synchronized(stateLock) {
            if (streamGeneration.get() == generation) {
                eventCall = EventSources.createFactory(streamClient).newEventSource(request, listener)
            }
        }
    }

    suspend fun getQuestion(questionId: String): JsonObject {
        JsonArrays.validateDocumentId(questionId)
        return requestJson("questions/$questionId").let { requestJson ->
            AuthJsonKt.getOrCreateObject("question", requestJson)
        }
    }

    // True after a successful connect; signOut does not clear it.
    fun isConfigured(): Boolean = baseUrl != null

    fun signOut() {
        cancelPendingJob()
        // Clients built with newBuilder share this dispatcher, so in-flight calls on every client
        // here are cancelled, not only those on baseClient.
        baseClient.dispatcher.cancelAll()
        accessToken = null
        dpopEnabled = false
        dpopSigner = null
        refreshToken = null
    }

    // Builds a new client from the same constructor arguments. Connection state, tokens, DPoP
    // settings and any mode override are not carried over.
    fun withAuthModeProvider(provider: () -> AuthMode): ApiClient =
        ApiClient(debugEnabled, callTimeoutMillis, provider, spkiPins, integrityCheckEnabled, runtimeIntegrityCheck)

    // Stores the server's DPoP nonce for the next proof.
    private fun rememberNonce(response: Response): String? {
        // A blank header counts as no nonce. Otherwise the value becomes the signer's nonce for
        // the next proof, even on successful replies.
        val nonce = response.header("DPoP-Nonce")?.trim()?.takeIf { it.isNotEmpty() }
        if (nonce != null) {
            dpopSigner?.nonce = nonce
        }
        return nonce
    }

    suspend fun getHumanRequests(computerId: String): List<OwnerHumanRequest> {
        JsonArrays.validateComputerId(computerId)
        val response = requestJson("computers/$computerId/human-requests")
        // The reply must name this protocol and the same computer id that was requested; otherwise
        // the list is rejected.
        require(
            jsonString("protocol", response) == "oria.midturn-mcp.v1" &&
                jsonString("computer_id", response) == computerId,
        ) { "电脑请求来源已变化" }
        val requests = response["requests"] as? JsonArray
            ?: throw IllegalStateException("电脑请求列表无效")
        // More than 1,000 requests fails the call. Each entry is handed to OwnerHumanRequest as a
        // JSON object.
        require(requests.size <= 1_000) { "电脑请求列表超过上限" }
        return requests.map { element ->
            OwnerHumanRequest(
                computerId,
                element as? JsonObject ?: throw IllegalStateException("电脑请求无效"),
            )
        }
    }

    // Reads the whole body into memory, checking cancellation before each 16 KiB read, then parses
    // it as a JSON object.
    fun readJson(response: Response, maxBytes: Int, ensureActive: () -> Unit): JsonObject {
        rememberNonce(response)
        val body = response.body
        val bytes = if (body != null) {
            body.byteStream().use { stream ->
                val output = ByteArrayOutputStream()
                val buffer = ByteArray(16384)
                while (true) {
                    ensureActive()
                    val read = stream.read(buffer)
                    if (read < 0) break
                    if (read != 0) {
                        // Comparing read with the remaining room avoids integer overflow. With the
                        // 5 MiB default, a body one byte over the cap fails on the read that
                        // crosses it, before that chunk is kept.
                        if (read > maxBytes - output.size()) {
                            throw IllegalArgumentException("服务器响应超过安全上限")
                        }
                        output.write(buffer, 0, read)
                    }
                }
                output.toByteArray()
            }
        } else {
            ByteArray(0)
        }
        // Malformed JSON, a non-object value or an empty body all give null here.
        val json = runCatching {
            JsonHelper.json.parseToJsonElement(String(bytes, Charsets.UTF_8)) as? JsonObject
        }.getOrNull()
        // An error reply becomes HttpStatusException carrying the body's error field cut to 180
        // characters. When that field is missing or blank, a generic message with the status code
        // is used.
        if (!response.isSuccessful) {
            val code = response.code
            val message = json?.let { AuthJsonKt.getStringOrDefault("error", "", it).take(180) }
                ?.takeIf { !it.isBlank() }
                ?: "请求失败（$code）"
            throw HttpStatusException(code, message)
        }
        // A successful reply must be a JSON object, so an empty 200 body ends here with
        // IOException.
        return json ?: throw IOException("服务器返回了无效 JSON")
    }

    internal fun buildRequest(
        path: String,
        method: String? = null,
        body: JsonObject? = null,
        authorize: Boolean = true,
    ): Pair<Request, ByteArray?> {
        val base = baseUrl ?: throw IllegalStateException("尚未配置服务")
        // Paths resolve relative to the base, which ends in /mobile/v1/, so "threads/t1" becomes
        // /mobile/v1/threads/t1. The require rejects anything that escapes the base, such as
        // "../x" or an absolute URL to another host.
        val url = base.resolve(path) ?: throw IllegalArgumentException("无效 API 路径")
        require(
            url.host == base.host && url.port == base.port && url.scheme == base.scheme &&
                url.encodedPath.startsWith(base.encodedPath)
        )
        // The mode and integrity checks run on every build, so they also apply to each retry and
        // reconnect.
        val mode = modeProvider()
        if (mode == AuthMode.API_ONLY) {
            throw CloudTargetBlockedException(url.toString())
        }
        CredentialPollLambda.rejectIfApiOnly(mode, url.toString(), emptySet<String>())
        if (integrityCheckEnabled) {
            runtimeIntegrityCheck()
        }
        val bytes = body?.toString()?.toByteArray(Charsets.UTF_8)
        // A body implies POST unless method says otherwise. With neither a body nor a method, the
        // builder's default GET is used.
        val resolvedMethod = method ?: if (bytes != null) "POST" else "GET"
        val builder = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
        if (bytes != null) {
            builder.method(resolvedMethod, bytes.toRequestBody(JSON_MEDIA_TYPE))
        } else if (method != null) {
            builder.method(method, null)
        }
        // Signs with the resolved method and the exact body bytes, so a DPoP proof matches what is
        // sent. The bytes are returned for callers that need them.
        applyAuthorization(builder, resolvedMethod, url, authorize, bytes)
        return Pair(builder.build(), bytes)
    }

    /** Stops the event stream and any pending reconnect. */
    fun cancelPendingJob() {
        // Incremented before the lock is taken, so in-flight listeners and reconnect checks see
        // themselves as stale at once.
        streamGeneration.incrementAndGet()
        synchronized(stateLock) {
            reconnectJob?.cancel(null)
            reconnectJob = null
            eventCall?.cancel()
            eventCall = null
        }
    }

    suspend fun getActiveTurn(threadId: String): StudioActiveTurn {
        JsonArrays.validateDocumentId(threadId)
        val data = requestJson("threads/$threadId/active-turn")
        // mode_revision must be a JSON number in the range 0 to 2^53−1: the string "5" is rejected
        // and the number 5 accepted. That range is the integers a double holds exactly.
        val modeRevision = (data["mode_revision"] as? JsonPrimitive)
            ?.takeUnless { it.isString }
            ?.longOrNull
            ?.takeIf { it in 0..(1L shl 53) - 1 }
            ?: throw IllegalArgumentException("运行版本无效")
        val status = AuthJsonKt.getStringOrDefault("status", "", data)
        // Any status outside these five values rejects the reply.
        require(status in setOf("idle", "inProgress", "completed", "failed", "interrupted")) { "运行状态无效" }
        return StudioActiveTurn(
            modeRevision,
            RunIdentifierReader.readRunId("active_message_id", data),
            RunIdentifierReader.readRunId("source_turn_id", data),
            status,
            AuthJsonKt.getBooleanOrDefault(data, "cancel_available", false),
        )
    }

    // Asks the server to switch the thread's model (its parameters).
    suspend fun sendModelRequest(threadId: String, payload: JsonObject): JsonObject {
        JsonArrays.validateDocumentId(threadId)
        return putJson("threads/$threadId/parameters", payload)
    }

    // Changes the follow-up behaviour (steer or queue) of a thread.
    suspend fun changeConversationBehavior(routeId: String, payload: JsonObject): JsonObject {
        JsonArrays.validateDocumentId(routeId)
        return patchJson("threads/$routeId/followup-preferences", payload)
    }

    // Runs one call; with shouldRetry, a failure that isRetryable accepts is tried once more after
    // a forced token refresh.
    suspend fun <T> executeWithTokenRetry(shouldRetry: Boolean, run: suspend () -> T, isRetryable: (Exception) -> Boolean): T =
        try {
            // The retry happens at most once, and a failure of the second run propagates as is.
            // The refresh before it is non-forced and swallows its own failures.
            run()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!shouldRetry || !isRetryable(e)) throw e
            ensureFreshToken(true)
            run()
        }

    // A 409 answer: the thread's model state changed on the server since it was read.
    fun isSingleModelHttpError(error: Exception): Boolean = error is HttpStatusException && error.statusCode == 409

    suspend fun cancelTurn(threadId: String, payload: JsonObject): JsonObject {
        // The payload makes this a POST through the retrying path.
        JsonArrays.validateDocumentId(threadId)
        return requestJson("threads/$threadId/cancel", payload)
    }

    // Builds a signed request with the given method and JSON body.
    fun sendRawRequest(
        path: String,
        method: String,
        body: JsonObject
    ): Pair<Request, ByteArray> {
        // Built unsigned first, because the signature must use the final method and body set
        // below.
        val request = buildRequest(path, authorize = false).first
        val bodyBytes = body.toString().toByteArray(Charsets.UTF_8)
        val builder = request.newBuilder()
            .method(method, bodyBytes.toRequestBody(JSON_MEDIA_TYPE))
        applyAuthorization(builder, method, request.url, true, bodyBytes)
        return Pair(builder.build(), bodyBytes)
    }


    // The forms under which the stream callbacks and the request extensions reach the members above.

    // Stores the reply's DPoP nonce and returns it; a missing reply gives null.
    fun captureDpopNonce(response: Response?): String? = response?.let { rememberNonce(it) }

    internal fun dpopNonce(response: Response): String? = rememberNonce(response)

    internal fun dpopNonceFingerprint(response: Response): String? = rememberNonce(response)

    internal fun canRetryWithDpopNonce(response: Response, body: ByteArray, nonce: String?, nonceRetries: Int, canRetry: Boolean): Boolean =
        shouldRetryWithNonce(response, body, nonce, nonceRetries, canRetry)

    internal fun useFirstSuccessful(response: Response, body: ByteArray, nonce: String?, nonceRetries: Int, canRetry: Boolean): Boolean =
        shouldRetryWithNonce(response, body, nonce, nonceRetries, canRetry)

    internal fun isTokenExpired(response: Response, responseBody: ByteArray, requestAuthenticated: Boolean): Boolean =
        isRefreshableAuthFailure(response, responseBody, requestAuthenticated)

    internal fun parseErrorCode(body: ByteArray): String? = errorCode(body)

    // This is the same instance as baseClient, so its dispatcher is the one signOut cancels.
    internal val client: OkHttpClient get() = baseClient

    // The default Json configuration, not the JsonHelper.json that readJson and errorCode use.
    internal val json: kotlinx.serialization.json.Json get() = kotlinx.serialization.json.Json

    var tokenRefresher
        get() = refreshToken
        set(value) { refreshToken = value }

    // With force false nothing happens, since ensureFreshToken returns at once; true runs the
    // non-forced refresh.
    suspend fun refreshTokenIfNeeded(force: Boolean) = ensureFreshToken(force)

    internal fun request(path: String, method: String?, body: JsonObject?, authorize: Boolean): Pair<Request, ByteArray?> =
        buildRequest(path, method, body, authorize)

    // Adds the Authorization (and DPoP) headers for this method, URL and body to the builder.
    fun signRequest(builder: Request.Builder, method: String, url: HttpUrl, enabled: Boolean, body: ByteArray?) =
        applyAuthorization(builder, method, url, enabled, body)

    // Alias of connect, with the same checks and the same stored state.
    fun configure(server: String, token: String?) = connect(server, token)

    internal fun configureServer(server: String, token: String?) = connect(server, token)

    fun setDpopSigner(signer: DpopProofGenerator?, initialNonce: String?, enabled: Boolean) = configureDpop(signer, initialNonce, enabled)

    internal suspend fun post(path: String, body: JsonObject?, authorize: Boolean): JsonObject = requestJsonOnce(path, body, authorize)

    // Push registration is dropped as part of signing out.
    internal suspend fun runPushRegistration(): JsonObject = unregisterPush()

    // One JSON request through the nonce and token retries; the flag allows a token refresh.
    suspend fun requestRaw(path: String, body: JsonObject?, allowNonJsonResponse: Boolean): JsonObject =
        retryingRequest(allowNonJsonResponse, path, body)

    // The preview of one object revision, under the name its resume state names it by.
    suspend fun syncObject(threadId: String, objectRef: StudioObjectRef) = getObjectPreview(threadId, objectRef)

    suspend fun uploadFile(
        file: UploadFile,
        target: UploadTarget,
        size: Long,
        progress: UploadProgress,
        source: ContentSource,
    ) = uploadObject(file, target, size, progress, source)

    companion object {
        // Static forms of the checks above, as the stream and token callbacks call them.
        @JvmStatic
        fun shouldRetryWithNonce(client: ApiClient, response: Response, body: ByteArray, nonce: String?, nonceRetries: Int, canRetry: Boolean): Boolean =
            client.shouldRetryWithNonce(response, body, nonce, nonceRetries, canRetry)

        @JvmStatic
        fun canRetryWithDpopNonce(client: ApiClient, response: Response, body: ByteArray, nonce: String?, nonceRetries: Int, canRetry: Boolean): Boolean =
            client.shouldRetryWithNonce(response, body, nonce, nonceRetries, canRetry)

        @JvmStatic
        fun needsTokenRefresh(response: Response, body: ByteArray, treatRevokedAsExpired: Boolean): Boolean =
            isRefreshableAuthFailure(response, body, treatRevokedAsExpired)

        // Opens the event stream again for the given generation; a newer generation makes it a no-op.
        // The events go to sink; finished gets whether the stream ended normally and the HTTP status
        // that stopped it, if any.
        @JvmStatic
        fun openStream(
            client: ApiClient,
            afterEventId: Long,
            generation: Long,
            retryCount: Int,
            resumed: Boolean,
            backoffFactor: Int,
            sink: StudioCallback,
            finished: (Boolean, Int?) -> Any?,
        ) = client.reconnectEventStream(afterEventId, generation, retryCount, resumed, backoffFactor, object : EventSink {
            // Open notifications are dropped and only event objects reach sink. The close callback
            // passes an HTTP status only when the error is an HttpStatusException.
            override fun onOpen(resumed: Boolean) {}

            override fun onEvent(event: JsonObject) {
                sink.invoke(event)
            }
        }) { ok, error -> finished(ok, (error as? HttpStatusException)?.statusCode) }

        @JvmStatic
        fun buildObjectsPath(threadId: String, part: StudioObjectRef?, suffix: String): String = objectsPath(threadId, part, suffix)

        // A request for path with its body; bit 8 of mask leaves authorize at its default (signed).
        @JvmStatic
        fun sendRequest(client: ApiClient, path: String, body: JsonObject?, authorize: Boolean, mask: Int): Pair<Request, ByteArray?> =
            client.buildRequest(path, body = body, authorize = authorize || mask and 8 != 0)

        // A 5 MiB cap for JSON replies; previews raise it to 16 MiB.
        private const val DEFAULT_MAX_RESPONSE_BYTES = 5 * 1024 * 1024

        // The backend origin: the "oria.origin" setting, else the build's placeholder (read on each use, so a
        // later start in the same process reaches its own backend).
        internal val SERVICE_URL: String get() = System.getProperty("oria.origin") ?: "https://service.example"

        @JvmField internal val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()

        // Error codes a token refresh can recover from.
        private val REFRESHABLE_ERRORS = setOf(
            "token_expired", "expired_token", "invalid_token", "session_expired",
            "authentication_required"
        )

        // Error codes that must not trigger a token refresh.
        private val TERMINAL_AUTH_ERRORS = setOf(
            "use_dpop_nonce", "token_revoked", "device_revoked", "account_revoked",
            "session_revoked", "account_disabled", "account_suspended", "auth_version_mismatch",
            "dpop_jkt_mismatch", "invalid_grant", "client_revoked", "device_not_found", "device_user_mismatch",
            "session_binding_changed"
        )

        // Builds threads/{t}/objects, or with a part
        // threads/{t}/objects/{id}{suffix}?revision={r}. Example: thread t1, part o2 at revision 3
        // and suffix /content give threads/t1/objects/o2/content?revision=3. Both ids are
        // validated first.
        private fun objectsPath(threadId: String, part: StudioObjectRef?, suffix: String): String {
            JsonArrays.validateDocumentId(threadId)
            val tail = if (part != null) {
                JsonArrays.validateDocumentId(part.id)
                "/${part.id}$suffix?revision=${part.revision}"
            } else {
                ""
            }
            return "threads/$threadId/objects$tail"
        }

        // Returns the body's error field trimmed and lowercased. It returns null for an empty
        // body, unparseable or non-object JSON, or a blank field.
        fun errorCode(body: ByteArray): String? {
            if (body.isEmpty()) return null
            val json = runCatching {
                JsonHelper.json.parseToJsonElement(String(body, Charsets.UTF_8)) as? JsonObject
            }.getOrNull()
            return json?.let { AuthJsonKt.getStringOrDefault("error", "", it).trim().lowercase(Locale.ROOT) }
                ?.takeIf { it.isNotEmpty() }
        }

        // Decides in order: only a 401 counts, a nonce error never does, a known body code decides
        // directly, and otherwise the WWW-Authenticate challenge is scanned. Examples: a body code
        // of token_revoked gives true on the first refresh and false after it. No code and no
        // challenge gives true. An unknown code such as forbidden with no challenge gives false.
        fun isRefreshableAuthFailure(response: Response, body: ByteArray, treatRevokedAsExpired: Boolean): Boolean {
            if (response.code != 401) return false
            if (isDpopNonceError(response, body)) return false
            val code = errorCode(body)
            if (code != null) {
                // This check comes before the terminal set, which also lists token_revoked.
                if (treatRevokedAsExpired && code == "token_revoked") return true
                if (code in TERMINAL_AUTH_ERRORS) return false
                if (code in REFRESHABLE_ERRORS) return true
            }
            val challenge = (response.header("WWW-Authenticate") ?: "").lowercase(Locale.ROOT)
            if (challenge.contains("use_dpop_nonce")) return false
            // Any terminal code named in the challenge stops a refresh, except token_revoked while
            // it is being treated as expired.
            for (terminal in TERMINAL_AUTH_ERRORS) {
                if (treatRevokedAsExpired && terminal == "token_revoked" || !challenge.contains(terminal)) {
                    continue
                }
                return false
            }
            if (challenge.contains("invalid_token") || challenge.contains("token_expired")) return true
            // Falls through to true only when the body had no usable error code.
            return code == null
        }

        // Recognises a nonce demand on 400 or 401 in two ways: from the challenge header, matched
        // case-insensitively, or from a body error equal to use_dpop_nonce exactly. The body check
        // does not trim or lowercase the way errorCode does.
        fun isDpopNonceError(response: Response, body: ByteArray): Boolean {
            val code = response.code
            if (code != 400 && code != 401) return false
            if ((response.header("WWW-Authenticate") ?: "").contains("use_dpop_nonce", ignoreCase = true)) {
                return true
            }
            if (body.isEmpty()) return false
            val json = runCatching {
                JsonHelper.json.parseToJsonElement(String(body, Charsets.UTF_8)) as? JsonObject
            }.getOrNull()
            return json?.let { AuthJsonKt.getStringOrDefault("error", "", it) } == "use_dpop_nonce"
        }
    }
}
