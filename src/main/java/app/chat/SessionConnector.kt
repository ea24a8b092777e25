/*
 * Completes sign-in from an OAuth callback, as an extension on ChatViewModel. It rejects callbacks
 * when the auth mode is, or would become, API_ONLY. It then exchanges the code and fetches user
 * info and entitlements, re-checking the captured sequence after each suspension. When every check
 * passes, it tears down the old session, persists the mode and tokens, and rebuilds the account
 * and remote-client state. SessionConnector wraps the call as a suspend block.
 */
package app.chat

import android.app.Application
import oauth.AuthMode
import oauth.AuthModeConfig
import oauth.AuthModeHolder
import oauth.AuthModeStore
import K1.AccountStore
import oauth.CloudTargetBlockedException
import oauth.OAuthMetrics
import oauth.exchangeAuthCode
import oauth.fetchEntitlements as fetchOAuthEntitlements
import oauth.fetchUserInfo
import okio.ByteString.Companion.encodeUtf8
import remote.RemoteTokenListener
import java.util.concurrent.CancellationException

// 处理 OAuth 回调：换取令牌、拉取用户信息与权益，成功后切换到新账号会话。
suspend fun ChatViewModel.connectSession(sessionKey: ActionScope, callbackUri: String) {
    // Fails before any state changes when there is no connection.
    val oauthClient = connection ?: throw IllegalStateException("请先登录")
    val previousMode = authMode.get()
    val requestedMode = pendingAuthMode
    val current = credentials
    // API_ONLY 下仅当尚无模型权限且目标模式允许远程时才可升级
    val upgradeFromApiOnly = previousMode == AuthMode.API_ONLY &&
        (current == null || !current.configured) &&
        (requestedMode != null && requestedMode.allowsOAuth())

    // This groups as (API_ONLY without upgrade) or (requested API_ONLY). For example, a previous
    // API_ONLY mode with configured credentials gives no upgrade and throws. Each rejection bumps
    // authRequestCounter and clears the pending request.
    if (previousMode == AuthMode.API_ONLY && !upgradeFromApiOnly || requestedMode == AuthMode.API_ONLY) {
        authRequestCounter.incrementAndGet()
        pendingAuthMode = null
        oauthClient.reset()
        throw CloudTargetBlockedException(callbackUri)
    }

    // With no requested mode, the previous mode is reused and must itself allow OAuth.
    val targetMode = requestedMode ?: previousMode
    if (!targetMode.allowsOAuth()) {
        authRequestCounter.incrementAndGet()
        pendingAuthMode = null
        oauthClient.reset()
        throw CloudTargetBlockedException(callbackUri)
    }

    // 清理过期的待授权请求；没有待处理请求时忽略回调
    val pendingCount = oauthClient.pendingCount()
    // A callback with no pending request is dropped quietly rather than thrown.
    if (pendingCount == 0) {
        pendingAuthMode = null
        return
    }

    val seq = sequence.get()
    // During an upgrade, the target mode is set only while the callback is handled. It is put back
    // only if sequence is unchanged, so a newer session's mode is not overwritten.
    val exchange = if (upgradeFromApiOnly) {
        authMode.set(targetMode)
        try {
            oauthClient.handleCallback(callbackUri)
        } finally {
            if (sequence.get() == seq) authMode.set(previousMode)
        }
    } else {
        oauthClient.handleCallback(callbackUri)
    }
    val callback = exchange.first
    val pending = exchange.second

    authRequestCounter.incrementAndGet()
    pendingAuthMode = null

    // The callback is used only if the session key and sequence still match and, outside an
    // upgrade, the mode is not API_ONLY.
    val stillValid = isCurrentSession(sessionKey) && sequence.get() == seq &&
        (upgradeFromApiOnly || authMode.get() != AuthMode.API_ONLY)
    if (!stillValid) {
        throw CloudTargetBlockedException(callbackUri)
    }
    val config = credentials
    if (config != null && config.configured && authMode.get() == AuthMode.API_ONLY) {
        throw CloudTargetBlockedException(callbackUri)
    }

    OAuthMetrics.recordAttempt()
    updateStatus { it.copy(busy = true) }

    // modeCommitted tells finally whether to restore previousMode. currentSeq follows the sequence
    // bump below, so finally can tell whether this run still owns the UI.
    var modeCommitted = false
    var currentSeq = seq
    try {
        authMode.set(targetMode)

        val tokens = exchangeAuthCode(oauthClient, callback.code, pending.deviceEnrollmentId, pending.pkce.codeVerifier)
        // The same check follows each network step. A changed sequence or an API_ONLY mode aborts
        // with CancellationException before any state is cleared.
        if (sequence.get() != seq || authMode.get() == AuthMode.API_ONLY) {
            throw CancellationException("会话已变更")
        }

        val userInfo = fetchUserInfo(oauthClient, tokens.accessToken)
        if (sequence.get() != seq || authMode.get() == AuthMode.API_ONLY) {
            throw CancellationException("会话已变更")
        }

        val entitlements = fetchOAuthEntitlements(oauthClient, tokens.accessToken)
        if (sequence.get() != seq || authMode.get() == AuthMode.API_ONLY) {
            throw CancellationException("会话已变更")
        }

        // 缓存清理
        clearCaches()
        pollJob?.cancel()
        pollJob = null

        // 会话清理
        stopThreadsForSession()
        resetConversation()
        clearAttachments()
        resetNotifications()
        prefs.removeSecureValue("session")
        oauthClient.reset()
        // Bumping sequence here makes older in-flight calls fail their seq checks.
        currentSeq = sequence.incrementAndGet()
        connectionGeneration.incrementAndGet()
        syncJob?.cancel()
        syncJob = null
        remoteClient.cancelPendingJob()
        apiClient.cancelPendingJob()

        // 保存失败时退回默认配置
        val masked = runCatching {
            AuthModeStore.updateMode(authModeStore, targetMode, entitlements.allowRemoteControl, null, 4)
        }.getOrElse {
            AuthModeConfig(1, targetMode, true, entitlements.allowRemoteControl, 0)
        }

        credentials = masked
        authMode.set(masked.authMode)
        AuthModeHolder.update(masked.authMode, true)
        modeCommitted = true

        var serverUrl = sessionServerUrl.orEmpty()
        if (serverUrl.isBlank()) {
            serverUrl = ApiClient.SERVICE_URL
        }
        oauthTokens = tokens
        oauthUser = userInfo
        oauthEntitlements = entitlements
        sessionServerUrl = serverUrl
        synchronized(SessionLock) {
            tokenStore.save(tokens, userInfo, entitlements, pending.deviceEnrollmentId)
        }

        val trimmedName = userInfo.username.trim()
        // The trimmed username is preferred. If it is blank, the trimmed subject is used: "
        // ann " gives "ann".
        accountId = if (trimmedName.isEmpty()) userInfo.subject.trim() else trimmedName
        accountServerUrl = serverUrl
        accountKey = "https://chat.example|$accountId"
        accountStore = AccountStore(httpClient)
        // The draft repository keys its config by the SHA-256 hex of accountKey.
        draftRepository.setConfigHash(accountKey.encodeUtf8().sha256().hex())
        notificationStore = accountStore

        remoteClient.setAuthMode(masked.authMode)
        // DPoP is enabled only when the token type is DPoP, compared case-insensitively.
        remoteClient.configureDpop(oauthClient.dpopKeyManager, tokens.dpopNonce, tokens.tokenType.equals("DPoP", ignoreCase = true))
        remoteClient.tokenRefresher = RemoteTokenListener(this)
        remoteClient.configure(serverUrl, tokens.accessToken)
        syncAccountData()

        val displayName = if (userInfo.username.isBlank()) userInfo.subject else userInfo.username
        updateStatus { it.copy(username = displayName) }
        if (!hasLoadedConversations()) {
            loadConversations()
        }
        disconnectAll()
        val key = currentSessionKey()
        refreshModels()

        // Remote mode opens a session for the key read after disconnectAll. Otherwise, pending
        // sync work is cancelled and loggedIn is set.
        if (isRemoteMode()) {
            prepareRemote()
            openRemoteSession(key)
        } else {
            syncJob?.cancel()
            syncJob = null
            remoteClient.cancelPendingJob()
            WidgetUpdater.refresh(runCatching { getApplication<Application>() }.getOrNull())
            updateStatus { it.copy(loggedIn = true) }
        }
        PushRegistrationTask(this, null).invoke(null)
    } finally {
        if (!modeCommitted && sequence.get() == seq) {
            authMode.set(previousMode)
        }
        // busy is cleared when sequence still equals currentSeq or the session key is still
        // current.
        if (sequence.get() == currentSeq || isCurrentSession(sessionKey)) {
            synchronized(_uiState) {
                _uiState.value = _uiState.value.copy(busy = false)
            }
        }
    }
}

/** The block that finishes sign-in from the callback URI under the current session key; MainActivity launches it. */
class SessionConnector(private val viewModel: ChatViewModel, private val callbackUri: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The session key is read when invoke runs.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.connectSession(viewModel.currentSessionKey(), callbackUri)
}
