/*
 * Loads messages for the pending chat, doing nothing when none waits.
 */
package app.chat

/** 消费待处理的对话选择请求。 */
class PendingTaskDrain(private val host: ChatViewModel) {
    suspend fun drain() {
        val threadId = host.takePendingChat() ?: return
        host.loadMessages(threadId)
    }
}
