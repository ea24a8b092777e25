/*
 * Runs one ChatViewModel background operation chosen by caseId; cases 2 and 4 both refresh session
 * state with null, and unknown ids poll notifications.
 */
package app.chat

/** 按编号在视图模型上执行一项后台操作。 */
class LaunchAction(
    private val caseId: Int,
    private val host: ChatViewModel,
) {
    suspend fun run() {
        when (caseId) {
            0 -> host.pollNotifications()
            // Messages load only when a pending chat was taken; null skips the load.
            1 -> host.takePendingChat()?.let { host.loadMessages(it) }
            2 -> host.refreshSessionState(null)
            3 -> host.reloadTools()
            4 -> host.refreshSessionState(null)
            5 -> host.publishCapabilities()
            else -> host.pollNotifications()
        }
    }
}
