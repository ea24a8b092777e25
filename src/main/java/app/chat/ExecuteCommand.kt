/*
 * Starts a shell command on an SSH connection held by the manager, registers it under a fresh id
 * and returns the output gathered after a short wait. Two background readers pump stdout and
 * stderr into one shared buffer, and a collector coroutine waits on the channel and readers and
 * takes over the concurrency permit. Until that handover, a failure here closes the channel and
 * releases the permit. Once the command may have been sent, a failure becomes a non-retryable
 * error.
 */
package app.chat

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import net.schmizz.sshj.connection.channel.Channel

internal class ExecuteCommand(
    private val manager: SshSessionManager,
    private val params: JsonObject,
    private val sessionId: String,
    private val timeout: Long
) {
    suspend operator fun invoke(scope: CoroutineScope): JsonObject {
        val ssh = manager.requireConnection(params.getStringOrDefault("session_id", ""), sessionId, timeout)
        val command = params.getStringOrDefault("command", "")
        // Checks the command (not blank, at most 128 KiB, no NUL) before a permit is taken, so a
        // rejected command holds nothing.
        require(command.isNotBlank() && command.length <= 128 * 1024 && '\u0000' !in command)
        if (!manager.permits.tryAcquire()) throw IllegalArgumentException("同时运行的 SSH 命令上限为 16")
        val tty = params.getBooleanOrDefault("tty", true)
        var channel: Channel? = null
        var permitReleasedByCollector = false
        var commandSubmitted = false
        try {
            val session = ssh.client.startSession().also { channel = it; if (tty) it.allocatePTY("xterm-256color", 80, 24, 0, 0, emptyMap()) }
            val cwd = params.getStringOrDefault("cwd", ""); require('\u0000' !in cwd)
            // The `--` keeps a cwd that starts with a dash from being read as an option to cd.
            val prefixed = if (cwd.isBlank()) command else "cd -- ${SshSessionManager.quote(cwd)} && eval ${SshSessionManager.quote(command)}"
            // From here on the remote side may already be running the command.
            commandSubmitted = true
            val shell = session.exec(prefixed)
            val id = randomUuid()
            val buffer = OutputBuffer().apply { text = StringBuilder() }
            // Finished entries are pruned before this one is added, so done commands do not build
            // up in the map.
            manager.sessions.entries.removeAll { it.value.done }
            val completion = CompletableDeferred<Unit>()
            val running = CommandChannel(id, ssh, session, shell, tty, buffer, completion)
            manager.sessions[id] = running
            val stdout = shell.inputStream
            val out = manager.scope.launch(Dispatchers.IO) { buffer.pump(stdout) }
            val stderr = shell.errorStream
            val err = manager.scope.launch(Dispatchers.IO) { buffer.pump(stderr) }
            val readers = listOf(out, err)
            manager.scope.launch(Dispatchers.IO) { manager.collect(shell, readers, completion) }
            // The collector now owns the permit.
            permitReleasedByCollector = true
            // The wait is clamped: 50000 becomes 10000 and -5 becomes 0.
            val wait = params.getLongOrDefault("yield_time_ms", 1_000L).coerceIn(0L, 10_000L)
            delay(wait)
            return manager.collectOutput(running)
        } catch (e: Exception) {
            channel?.let { try { it.close() } catch (ignored: Exception) {} }
            // Releases the permit only if the collector has not taken it, so it is never released
            // twice.
            if (!permitReleasedByCollector) manager.permits.release()
            // Cancellation is rethrown unchanged and is never turned into the non-retryable error.
            if (e is CancellationException) throw e
            if (commandSubmitted) throw NonRetryableException("远端命令已提交但结果无法确认；不要自动重放")
            throw e
        }
    }
}
