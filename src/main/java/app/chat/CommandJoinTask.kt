/*
 * Waits for the command, then for all reader jobs. The finally block completes done and releases
 * one semaphore permit even when either wait throws.
 */
package app.chat

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import net.schmizz.sshj.connection.channel.direct.Session

// 等待命令与输出读取结束，随后标记完成并释放会话许可。
suspend fun CommandJoinTask(
    command: Session.Command,
    readers: List<Job>,
    done: CompletableDeferred<Unit>,
    sshManager: SshSessionManager,
) {
    try {
        command.join()
        // Readers are awaited only after the command ends.
        readers.joinAll()
    } catch (_: Exception) {
        // 命令或读取失败时忽略
    } finally {
        done.complete(Unit)
        sshManager.semaphore.release()
    }
}
