/*
 * Connects an SSH terminal for a profile. When run as a block, it stores the profile id on the
 * view model and selects that device. The three-argument invoke runs under manager.logger's lock.
 * It checks that the request is still active and that the profile and its credentials exist. It
 * then closes the current shell, resets the terminal and opens a connection through SshConnector.
 * Next it starts a shell for the returned session, or disconnects that session if the request went
 * stale in the meantime. On failure it closes any opened session without being cancelled, stops
 * the foreground service when no client is left, and rethrows.
 */
package app.chat

import app.syvara.mobile.SshForegroundService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class SshConnectJob(
    private val manager: ChatViewModel,
    private val profileId: String
) : suspend (CoroutineScope) -> Unit {
    // The profile editor's form: saved credentials, then this job launched as a block.
    constructor(manager: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, profileId: String) : this(manager, profileId)

    // As a block it opens the profile's terminal session, as the terminal's own connect does.
    override suspend fun invoke(scope: CoroutineScope) {
        manager.profileId = profileId
        manager.selectDevice(profileId, null)
    }

    suspend operator fun invoke(selectedProfile: Conversation, sessionId: ActionScope, sessionVersion: Long) {
        // The lock is taken with a null owner and released in the finally block, so the early
        // return and every thrown exception also unlock it.
        val socket = manager.logger
        socket.lock(null)
        try {
            // If isActiveRequest rejects this request, it returns before the shell or the terminal
            // is touched.
            if (!ChatViewModel.isActiveRequest(manager, sessionId, sessionVersion, selectedProfile)) return
            val bridge = manager.eventBus
            val concurrent = manager.dispatcher
            val snapshot = manager.uiState.value
            // The profile must already be in the UI state as an SshProfile with this id. Otherwise
            // it throws IllegalArgumentException, and the lock is still released.
            if (snapshot.profiles.none { (it as? SshProfile)?.id == profileId }) throw IllegalArgumentException("SSH profile 必须先由用户在本机创建")
            // Credentials are found by profileId in the event bus's closeHandlers. A missing entry
            // fails before the current shell is closed.
            if (!bridge.closeHandlers.containsKey(profileId)) throw IllegalArgumentException("请在 SSH 设置中输入本次连接的密码或导入私钥；模型无法读取凭据")
            // Clears the lease and closes the current shell, then resizes the terminal to 80 by
            // 24, resets it and applies UiEvent(9).
            manager.activeLease = null
            bridge.closeActiveShell()
            concurrent.resize(80, 24)
            concurrent.reset()
            manager.applyUpdate(UiEvent(9))
            // Stays null until SshConnector returns, so the catch block only closes a session that
            // was actually opened.
            var openedSessionId: String? = null
            try {
                // A failure to start the foreground service is ignored and does not stop the
                // connect.
                runCatching { SshForegroundService.startService(manager.getApplication()) }
                val payload = withContext(Dispatchers.IO) { SshConnector(selectedProfile.modeRevision, bridge, profileId, selectedProfile.id)() }
                val terminalSessionId = AuthJsonKt.getStringOrDefault("session_id", "", payload)
                openedSessionId = terminalSessionId
                // The check is repeated because the request may have been replaced while
                // connecting. A stale request disconnects the new session instead of starting a
                // shell.
                if (ChatViewModel.isActiveRequest(manager, sessionId, sessionVersion, selectedProfile)) {
                    withContext(Dispatchers.IO) { (ShellSessionStarter(selectedProfile.modeRevision, bridge, null, terminalSessionId, selectedProfile.id) as suspend CoroutineScope.() -> Any?)(this) }
                } else {
                    withContext(Dispatchers.IO) { (DisconnectSuspend(selectedProfile.modeRevision, bridge, null, terminalSessionId, selectedProfile.id) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)(this) }
                }
            } catch (t: Exception) {
                // Close a session that was already opened, even when this coroutine is cancelled
                val sessionToClose = openedSessionId
                if (sessionToClose != null) {
                    // LoadSessionJob wraps the disconnect in runCatching, so a failed close does
                    // not hide the original exception t.
                    withContext(NonCancellable) { LoadSessionJob(manager, sessionToClose, selectedProfile)() }
                }
                // The service keeps running while the bus still reports a connected client.
                if (!bridge.hasConnectedClient()) runCatching { SshForegroundService.stopService(manager.getApplication()) }
                throw t
            }
        } finally {
            socket.unlock(null)
        }
    }
}
