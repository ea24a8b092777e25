/*
 * Runs an SSH action on a Work conversation. It first waits for any earlier job, then proceeds
 * only while the request, the revision and the thread's permission all still hold.
 */
package app.chat

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

internal class WorkAnswerCoroutine(
    private val flow: Job?,
    private val owner: ChatViewModel,
    private val revision: Long,
    private val expectedWork: Conversation?,
    private val action: suspend (Conversation, ActionScope, Long) -> Unit,
) {
    suspend fun run(snapshot: ActionScope) {
        // A null job means there is nothing to wait for.
        flow?.join()
        if (!owner.isCurrentRequest(snapshot)) return
        // A request or revision that is out of date returns quietly; a missing thread, a mode that
        // is not work, or lost permission throws instead.
        if (revision != owner.errorCounter.get()) return
        val thread = expectedWork
            ?: throw IllegalStateException("请先选择 Work 对话")
        if (thread.mode != "work") {
            throw IllegalArgumentException("SSH 属于 Work；Code 使用选定电脑的终端")
        }
        if (!owner.isActiveRequest(snapshot, revision, thread)) {
            throw IllegalStateException("对话权限已变化；未向 SSH 发送新输入")
        }
        owner.verifyWorkMode(thread)
        // The same checks repeat after verifyWorkMode and a cancellation check, so any change
        // during verification stops the action before input reaches SSH.
        coroutineContext.ensureActive()
        if (!owner.isCurrentRequest(snapshot)) return
        if (revision != owner.errorCounter.get()) return
        if (!owner.isActiveRequest(snapshot, revision, thread)) {
            throw IllegalStateException("对话权限已变化；未向 SSH 发送新输入")
        }
        action(thread, snapshot, revision)
    }
}
