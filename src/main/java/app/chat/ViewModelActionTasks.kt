package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import oauth.DpopProofGenerator
import oauth.IntegrityGuard
import oauth.OAuthClient
import oauth.OAuthTokenSet
import oauth.SideloadDpopClientFactory
import oauth.attestationEnrollment
import app.json.SessionJson
import okio.ByteString.Companion.encodeUtf8

// The launch blocks of ViewModelActionLambda's and ViewModelAction's buttons (ChatViewModel.launch runs them in the view
// model scope; a thrown message is shown as the screen's error). The trailing continuation of
// their constructors is the decompiled call form and is not used.

/** Saves the model providers edited in the settings sheet. */
class SaveTask(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.saveDeviceProviders(vm.uiState.value.deviceProviders)
    }
}

/** Applies the model picked for new chats to the drafts, then reloads the models of the thread. */
class ApplyTask(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = vm.uiState.value.newChatModelId
        if (!model.isNullOrEmpty()) vm.applyModelToDrafts(model)
        vm.loadThreadModels(vm.currentScope())
    }
}

/**
 * Starts the OAuth sign-in: enrols this device, then puts the authorize page in the state, where
 * OpenBrowserLambda opens it in the browser; the callback comes back through MainActivity.
 */
class SignInTask(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = vm.connection ?: DpopProofGenerator().let { dpop ->
            OAuthClient(dpop, SideloadDpopClientFactory(dpop, vm.getApplication(), 0), { vm.authMode.get() }, { IntegrityGuard.verifyIntegrity() })
        }.also { vm.connection = it }
        vm.applyUpdate(ChatViewModel.FieldUpdate("busy", true, "error", null))
        try {
            val receipt = withContext(Dispatchers.IO) { attestationEnrollment(client, vm.clientId) }
            val url = client.startAuthorization(receipt.deviceEnrollmentId).first
            if (vm.pendingAuthMode == null) vm.pendingAuthMode = vm.authMode.get()
            vm.applyUpdate(ChatViewModel.FieldUpdate("pendingOAuthAuthorizeUrl", url))
        } finally {
            vm.applyUpdate(ChatViewModel.FieldUpdate("busy", false))
        }
    }
}

/** Connects the signed-in account: the session state, then its event sync; [job] tells whether it connected. */
class ConnectTask(
    private val job: CompletableDeferred<Any?>,
    private val vm: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = vm.currentKey()
        try {
            vm.refreshSessionState(key)
            val current = vm.isSameGeneration(key)
            if (current) vm.openRemoteSession(key)
            job.complete(current)
        } catch (e: Throwable) {
            job.completeExceptionally(e)
            throw e
        } finally {
            vm.applyUpdate(ChatViewModel.FieldUpdate("busy", false))
        }
    }
}

/** Tells that this mode has no cloud account to sign in to. */
class NoticeTask(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw IllegalStateException("当前模式不使用云端账号，请先在设置中切换模式")
    }
}

/** Checks the remote computers again: the session state brings the list and their status. */
class CheckTask(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = vm.currentKey()
        vm.refreshSessionState(key)
        if (vm.isSameGeneration(key)) vm.refreshCapabilities(key)
    }
}

/** Closes the SSH sessions and shows the terminal as not connected. */
class DisconnectTask(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { switchShell(vm, null, null) }
        vm.updateSshStatus("未连接", false)
    }
}

/** Clears the terminal screen and its text in the state. */
class ClearTask(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.dispatcher.reset()
        vm.applyUpdate(ChatViewModel.FieldUpdate("terminal", ""))
    }
}

/** The chosen computer is not ready: reloads its status, and says so while it still is not. */
class HostCheckTask(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.refreshSessionState(vm.currentKey())
        val host = vm.uiState.value.activeHost()
            ?: vm.uiState.value.computers.firstOrNull { (it as? Computer)?.id == vm.selectedHostId } as? Computer
        if (host != null && !vm.isHostReady(host)) {
            throw IllegalStateException(if (host.authRequired) "请先登录所选电脑" else "所选电脑当前不在线")
        }
    }
}

/** A send is still waiting in the pending slot. */
class PendingNoticeTask(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw IllegalStateException("上一条消息仍在发送，请稍候")
    }
}

/** Starts the turn of the composer text in the selected thread; [job] completes when it was sent. */
class StartTask(
    private val job: CompletableDeferred<Any?>,
    private val vm: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            job.complete(vm.sendMessageNow(vm.inputText ?: "", true, null))
        } catch (e: Throwable) {
            job.completeExceptionally(e)
            throw e
        }
    }
}

/** Sending needs a signed-in account. */
class SignInRequiredTask(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.applyUpdate(ChatViewModel.FieldUpdate("error", if (vm.isApiOnly()) vm.remoteControlMessage() else "请先登录账号"))
    }
}

/** Pairs the chosen computer with this phone: selects it for the code mode of new threads. */
class PairTask(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(vm.isRemoteControlAvailable()) { vm.remoteControlUnavailableMessage() }
        val host = vm.uiState.value.activeHost()
            ?: vm.uiState.value.computers.firstOrNull { (it as? Computer)?.id == vm.selectedHostId } as? Computer
            ?: throw IllegalStateException("请先选择电脑")
        vm.selectComputer("code", host.id)
    }
}

/** Opens the threads of the selected computer in the work section. */
class OpenTask(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.openSection("work", vm.selectedHostId.ifEmpty { null })
        vm.loadActiveConversation(vm.currentKey())
    }
}

/**
 * The legacy account login (ViewModelAction kind 2): posts the user name and password, keeps the
 * API token session (token, account_id) in the encrypted store and signs the client in with it.
 */
class LoginRequest(
    private val vm: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val username: String,
    private val password: String,
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        val server = vm.uiState.value.server.ifBlank { vm.sessionServerUrl ?: ApiClient.SERVICE_URL }
        check(server.isNotBlank()) { "请先填写服务器地址" }
        vm.applyUpdate(ChatViewModel.FieldUpdate("busy", true, "error", null))
        try {
            vm.apiClient.connect(server, null)
            val body = JsonObject(mapOf("username" to JsonPrimitive(username), "password" to JsonPrimitive(password)))
            val reply = try {
                vm.apiClient.post("login", body, false)
            } catch (e: HttpStatusException) {
                // The login's own error codes (invalid_credentials, login_rate_limit, account_disabled, ...).
                throw IllegalStateException(AuthJsonKt.loginErrorMessage(e.statusCode, e.message.orEmpty()))
            }
            val token = (reply["token"] as? JsonPrimitive)?.contentOrNull
            check(!token.isNullOrBlank()) { "登录失败，请稍后重试" }
            val accountId = (reply["account_id"] as? JsonPrimitive)?.contentOrNull.orEmpty()
            if (!vm.isSameGeneration(scope)) return
            val session = JsonObject(mapOf("token" to JsonPrimitive(token), "account_id" to JsonPrimitive(accountId), "server" to JsonPrimitive(server)))
            vm.store.setSecureValue("session", session)
            vm.useLegacySession(session)
            vm.applyUpdate(ChatViewModel.FieldUpdate("username", username))
            // Signed in: push registration checks the mode and remote control, then enables push.
            PushRegistrationTask(vm, null).invoke(null)
        } finally {
            vm.applyUpdate(ChatViewModel.FieldUpdate("busy", false))
        }
    }
}

/**
 * Signs the client in with a legacy API-token session (token, account_id, server), kept in memory as credentials2: such
 * a session opens the cloud jobs in every mode but API-only, with no entitlements or opt-in (the rule of the push
 * auth, NotificationHelper.loadCredentials). Then the thread list loads and the event sync starts, as for a connected
 * OAuth session.
 */
fun ChatViewModel.useLegacySession(session: JsonObject) {
    val server = (session["server"] as? JsonPrimitive)?.contentOrNull ?: ApiClient.SERVICE_URL
    val account = (session["account_id"] as? JsonPrimitive)?.contentOrNull.orEmpty()
    credentials2 = session
    apiClient.connect(server, (session["token"] as JsonPrimitive).content)
    accountId = account
    sessionServerUrl = server
    // The account's stores (drafts, behaviours, thinking strength) are kept under its key, as for an OAuth account.
    accountKey = "https://chat.example|$account"
    draftRepository.setConfigHash(accountKey.encodeUtf8().sha256().hex())
    syncAccountData()
    applyUpdate(ChatViewModel.FieldUpdate("server", server, "account", account, "loggedIn", true, "isRemoteControlPermitted", !isApiOnly()))
    loadConversations()
    openRemoteSession(currentKey())
}

/**
 * At start, in a configured cloud mode, the stored sign-in comes back (OriaApplication counts both stored sessions as
 * signed in): an OAuth session with its tokens, user info and entitlements as connectSession applies a finished one,
 * else a legacy API-token session.
 */
fun ChatViewModel.restoreSession() {
    val config = credentials
    if (config == null || !config.configured || isApiOnly()) return
    val stored = runCatching { tokenStore.load() }.getOrNull()
    val tokens = stored?.tokenSet
    if (stored == null || tokens == null || tokens.accessToken.isNullOrBlank()) {
        val session = runCatching { SessionJson.read(store) }.getOrNull()
        if (session != null && SessionJson.isValid(session)) useLegacySession(session)
        return
    }
    val dpop = DpopProofGenerator()
    val oauthClient = OAuthClient(dpop, SideloadDpopClientFactory(dpop, getApplication(), 0), { authMode.get() }, { IntegrityGuard.verifyIntegrity() })
    connection = oauthClient
    val userInfo = stored.userInfo
    val entitlements = stored.entitlements
    val serverUrl = sessionServerUrl.orEmpty().ifBlank { ApiClient.SERVICE_URL }
    oauthTokens = tokens
    oauthUser = userInfo
    oauthEntitlements = entitlements
    sessionServerUrl = serverUrl
    val name = userInfo?.username.orEmpty().trim()
    accountId = name.ifEmpty { userInfo?.subject.orEmpty().trim() }
    accountServerUrl = serverUrl
    accountKey = "https://chat.example|$accountId"
    accountStore = K1.AccountStore(httpClient)
    draftRepository.setConfigHash(accountKey.encodeUtf8().sha256().hex())
    notificationStore = accountStore
    remoteClient.setAuthMode(config.authMode)
    remoteClient.configureDpop(oauthClient.dpopKeyManager, tokens.dpopNonce, tokens.tokenType.equals("DPoP", ignoreCase = true))
    remoteClient.tokenRefresher = remote.RemoteTokenListener(this)
    remoteClient.configure(serverUrl, tokens.accessToken)
    syncAccountData()
    // Remote control as the push auth resolves it: entitlements active now (and the stored opt-in, read by the gate).
    applyUpdate(ChatViewModel.FieldUpdate("username", accountId, "entitlements", entitlements,
        "isRemoteControlPermitted", entitlements != null && entitlements.isAllowedAt(oauth.JsonFields.currentTimeSeconds())))
    loadConversations()
    refreshModels()
    if (isRemoteMode()) {
        prepareRemote()
        openRemoteSession(currentSessionKey())
    } else {
        applyUpdate(ChatViewModel.FieldUpdate("loggedIn", true))
    }
}

/**
 * Logs the account out on the server (the settings sheet's 退出登录): a legacy API token session ([session]: token,
 * account_id) unregisters push and posts logout; an OAuth session unregisters push, then revokes its tokens and
 * clears the stored session. Both are best effort; the account is signed out here either way.
 */
class LogoutRequest(
    private val vm: ChatViewModel,
    private val session: JsonObject?,
    private val tokens: OAuthTokenSet?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (session != null) {
            vm.apiClient.logoutTask(vm.sessionServerUrl ?: ApiClient.SERVICE_URL, session)
            vm.store.removeSecureValue("session")
        } else {
            try {
                withContext(Dispatchers.IO) { vm.apiClient.unregisterPush() }
            } catch (e: Exception) {
            }
        }
        vm.oauthTokens = tokens
        vm.performLogout(null, null, null, null, null, null)
    }
}

/**
 * Fetches the object list of the thread the studio shows (ThreadSyncAction starts it when message
 * refs name objects the list lacks, or the thread changed); the list replaces the studio's while
 * that thread and session are still the current ones.
 */
class ListFetchJob(
    private val vm: ChatViewModel,
    private val conversation: Conversation,
    private val key: ActionScope,
    private val stamp: Long,
    private val missing: Set<*>,
    private val changed: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val threadId = conversation.id
        val objects = try {
            vm.apiClient.getThreadObjects(threadId)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        val current = vm.isCurrentSession(key) && vm.uiState.value.studio.threadId == threadId
        if (!vm.approvalHandler.handleResult(threadId, stamp, missing, objects, changed, current) || objects == null) return
        vm.applyUpdate { state ->
            if (state.studio.threadId != threadId) state
            else ChatViewModel.edit(
                state, "studio",
                StudioUiState.copy(state.studio, ArrayList(objects), null, null, false, false, null, null, false, null, false, null, null, null, null, false, null, 0L, false, false, null, 0x1FFFDD),
            )
        }
    }
}
