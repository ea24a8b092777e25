/*
 * Polls a conversation's status in API-only mode for up to 2400 rounds, waiting 1.5 s after each
 * in-progress round, which allows at most 3600 s of delays. Each round stores the status and syncs
 * turns while a turn runs or has just stopped. It also resyncs the thread when an in-progress turn
 * ends. A stale epoch, a revision change or any ordinary exception ends polling, while
 * cancellation is rethrown.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/** 轮询会话状态，直到不再进行中或不再需要轮询（最多 2400 次）。 */
internal suspend fun HarnessViewModel.pollStatus(
    epoch: RequestEpoch,
    thread: Conversation,
) {
    try {
        for (attempt in 0 until 2400) {
            if (!apiOnly || !shouldPoll(thread)) return
            // If streaming becomes true again during the syncs below, a status that is no longer
            // in progress keeps the loop running instead of returning.
            streaming = false
            val before = ui.value.turn.status
            val s = repository.status(thread.id)
            // A revision mismatch means the conversation changed after polling began, so this poll
            // stops rather than apply an outdated status.
            if (!isCurrentThread(epoch, thread) || s.revision != thread.revision) return

            applyMutation { state -> state.copy(turn = state.turn.copy(status = s)) }
            if (resolveTarget(epoch.value, thread) != null &&
                (s.status == "inProgress" || before?.status == "inProgress")
            ) {
                try {
                    syncTurns(thread, epoch)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // 同步失败不影响继续轮询
                }
            }
            // For example, if the previous status was inProgress and the new one is completed, the
            // thread is resynced once, and the next check then returns unless streaming is set.
            if (before?.status == "inProgress" && s.status in setOf("completed", "failed", "interrupted")) {
                syncThread(threadID = thread.id, expectedEpoch = epoch)
            }
            if (s.status != "inProgress" && !streaming) return
            if (s.status == "inProgress") delay(1500L)
            if (!isCurrentThread(epoch, thread) || !apiOnly || !shouldPoll(thread)) return
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // 出错时结束轮询
    }
}
