/*
 * Re-probes a current, non-API_ONLY session with requestWithRetry. If the session is still current
 * and connected, it refreshes the connected status and calls disconnectAll.
 */
package app.chat

import java.util.concurrent.CancellationException

// 重新探测会话；仍为当前会话且已连接时刷新状态。
suspend fun ChatViewModel.reconnectSession(session: ActionScope) {
    if (!isCurrentSession(session) || isApiOnly()) return

    try {
        // Cancellation is rethrown, and other failures fall through.
        requestWithRetry(session, false)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        // 探测失败时继续检查当前状态
    }

    // 重新确认 current
    if (isCurrentSession(session) && !isApiOnly() && connected) {
        updateStatus { it.copy(connected = connected) }
        disconnectAll()
    }
}
