/*
 * Tracks SSH connections keyed by id, each bound to a thread and a mode revision, together with
 * their command channels, clients still opening, an optional active interactive shell and a
 * bounded record of disconnected ids. Methods that change this shared state hold the lock on the
 * connections map while they take a snapshot and clear entries. They then close sockets, shells
 * and channels on the IO scope outside the lock, each wrapped in runCatching so one failure does
 * not stop the rest. Callers obtain connections through requireConnection, which checks ownership
 * and liveness. collectOutput drains buffered command output into a JSON result, and status text
 * is pushed after changes.
 */
package app.chat

import app.session.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import net.schmizz.sshj.SSHClient
import net.schmizz.sshj.connection.channel.direct.Session
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicLong

/**
 * The same view model type is injected twice: status receives every SSH status change, and
 * sessionRepository feeds the terminal resolver.
 */
class SshSessionManager(private val settings: SessionStore, private val threadRepository: ThreadRepository, @JvmField internal val sessionRepository: ChatViewModel, internal val connector: SshConnectorApi, private val sshKeys: SshKeyCompanion, private val status: ChatViewModel) {

    companion object {
        // Static form for the shell and SFTP tasks that look a connection up on the manager.
        @JvmStatic
        fun requireConnection(manager: SshSessionManager, sshSessionId: String, threadId: String, modeRevision: Long): Connection =
            manager.requireConnection(sshSessionId, threadId, modeRevision)

        // Static form of collectOutput for its continuation.
        @JvmStatic
        suspend fun collectOutput(manager: SshSessionManager, session: CommandChannel): JsonObject = manager.collectOutput(session)

        @JvmStatic
        fun quote(text: String): String = ShellQuoter.quote(text)
    }

    /**
     * If the command has already closed, this waits up to 1.5 seconds for the completion so
     * trailing output is included. Each call then returns only the text buffered since the
     * previous call, because the buffer and its truncated flag are reset under its lock.
     */
    internal suspend fun collectOutput(session: CommandChannel): JsonObject {
        if (!session.command.isOpen) withTimeoutOrNull(1500L) { session.complete.join() }
        val text: String
        val truncated: Boolean
        // Still running unless the command is closed and its completion has finished.
        val hasMore = session.command.isOpen || !session.complete.isCompleted
        synchronized(session.output) {
            text = session.output.text.toString()
            truncated = session.output.truncated
            session.output.text.clear()
            session.output.truncated = false
        }
        val exit = session.command.exitStatus
        return jsonObjectOf(
            "session_id" to JsonPrimitive(session.id),
            "ssh_session_id" to JsonPrimitive(session.owner.id),
            "output" to jsonString(text),
            "output_truncated" to JsonPrimitive(truncated),
            "running" to jsonBool(hasMore),
            "exit_code" to exit?.let { jsonNumber(it) },
        )
    }

    /**
     * The SupervisorJob keeps one failed close job from cancelling the scope or its siblings. All
     * maps are concurrent except disconnected, which is only touched under the connections lock
     * here. The semaphore allows 16 permits.
     */
    @JvmField internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO); private val epoch = AtomicLong(0L); internal val jobs = ConcurrentHashMap<String, Job>(); @JvmField internal val opening = ConcurrentHashMap<String, SSHClient>(); private val writeLimit = Semaphore(16); private val commandClosers = ConcurrentHashMap<String, SessionCloser>(); @JvmField internal val connections = ConcurrentHashMap<String, Connection>(); private val idleSessions = ConcurrentHashMap.newKeySet<String>(); @JvmField internal val disconnected = LinkedHashMap<String, Pair<String, Long>>(); private val commandSessions = ConcurrentHashMap<String, CommandChannel>()
    // The counters and sets above under the names the shell pump, the resize and the host-key tasks use.
    @JvmField internal val generation = epoch
    @JvmField internal val idleIds: MutableSet<String> = idleSessions
    @JvmField internal val sessions = commandSessions
    /**
     * permits and semaphore are two names for the same 16-permit semaphore, so acquiring through
     * either counts against one limit.
     */
    @JvmField internal val permits = writeLimit
    @JvmField internal val semaphore = writeLimit
    // The password or key the user entered for each profile, kept in memory under the profile id.
    @JvmField internal val closeHandlers = ConcurrentHashMap<String, SshCredentials>()
    // Shell output goes to the view model's terminal (KeyCompanion kind 10 feeds the screen).
    @JvmField internal val resolver = h3.c_2 { KeyCompanion(sessionRepository, 10).invoke(it) }
    @Volatile @JvmField internal var activeShell: Pair<Connection, Session.Shell>? = null
    /**
     * A connection is only handed out to the thread and mode revision that opened it. A dead
     * client is disconnected with a status update and an error is thrown, so the caller must
     * reconnect explicitly.
     */
    fun requireConnection(sshSessionId: String, threadId: String, modeRevision: Long): Connection {
        val connection = connections[sshSessionId] ?: error("SSH 连接不存在或已断开；请显式重新连接")
        require(connection.threadId == threadId && connection.modeRevision == modeRevision) { "该 SSH 连接属于另一对话或旧模式" }
        val client = connection.client
        if (!client.isConnected || !client.isAuthenticated) { disconnect(connection, update = true); error("SSH 已断开；命令不会自动重放") }
        return connection
    }

    /**
     * With a revision given, this closes the thread's connections from other revisions and keeps
     * the current ones. With null, it closes all of the thread's connections. The status is
     * updated once at the end instead of per connection.
     */
    fun closeOwner(threadId: String, modeRevision: Long? = null) {
        val selected: List<Connection>
        synchronized(connections) { selected = connections.values.filter { it.threadId == threadId && (modeRevision == null || it.modeRevision != modeRevision) } }
        if (selected.toList().isEmpty()) return
        selected.forEach { disconnect(it, update = false) }
        updateStatus()
    }

    /**
     * Inside the lock, the generation counter is incremented and every map and the active shell
     * are cleared in one step. Running jobs are cancelled there too. Registered closers run
     * synchronously afterward, and network teardown is launched only if something was actually
     * open.
     */
    fun closeAll() {
        val openingList: List<SSHClient>
        val sessionList: List<CommandChannel>
        val connectionList: List<Connection>
        val shellToClose: Session.Shell?
        synchronized(connections) {
            epoch.incrementAndGet()
            disconnected.clear()
            jobs.values.forEach { it.cancel(null) }
            jobs.clear()
            openingList = opening.values.toList()
            opening.clear()
            sessionList = commandSessions.values.toList()
            commandSessions.clear()
            connectionList = connections.values.toList()
            connections.clear()
            idleSessions.clear()
            shellToClose = activeShell?.second
            activeShell = null
        }
        commandClosers.keys.forEach { id -> commandClosers.remove(id)?.close() }
        status.updateSshStatus("未连接", false)
        if (openingList.isNotEmpty() || sessionList.isNotEmpty() || connectionList.isNotEmpty() || shellToClose != null) {
            scope.launch {
                runCatching { shellToClose?.close() }
                openingList.forEach { runCatching { it.disconnect() } }
                sessionList.forEach { runCatching { it.command.close() } }
                connectionList.forEach { runCatching { it.client.disconnect() } }
            }
        }
    }

    /**
     * If the shell's connection was marked idle, the connection is also closed, without a status
     * update.
     */
    fun closeActiveShell() {
        val closing: Pair<Connection, Session.Shell>?
        synchronized(connections) { closing = activeShell; activeShell = null }
        if (closing != null) {
            val shell = closing.second
            scope.launch { runCatching { shell.close() } }
            if (idleSessions.remove(closing.first.id)) disconnect(closing.first, false)
        }
    }
    fun hasConnectedClient(): Boolean = connections.values.any { it.client.isConnected }
    /**
     * There are three cases: at least one client connected (busy), only clients still opening
     * (busy), or nothing (not busy).
     */
    internal fun updateStatus() { val connected = hasConnectedClient(); val busy = connected || opening.isNotEmpty(); status.updateSshStatus(if (connected) "其他 SSH 连接仍在线" else if (busy) "正在连接 SSH" else "未连接", busy) }

    /**
     * remove(key, value) succeeds only for this exact instance, so a second call or a stale
     * Connection object returns early and closes nothing.
     */
    fun disconnect(connection: Connection, update: Boolean) {
        val removedSessions: List<CommandChannel>
        val disconnectedShell: Session.Shell?
        synchronized(connections) {
            if (!connections.remove(connection.id, connection)) return
            idleSessions.remove(connection.id)
            // Remember recently disconnected sessions, keeping at most 256 entries.
            disconnected[connection.id] = connection.threadId to connection.modeRevision
            // LinkedHashMap keeps insertion order, so the first key is the oldest entry to evict.
            while (disconnected.size > 256) disconnected.remove(disconnected.keys.first())
            // Sessions are matched by identity with their owner, and the active shell is cleared
            // only if it belongs to this connection.
            removedSessions = commandSessions.values.filter { it.owner === connection }
            removedSessions.forEach { commandSessions.remove(it.id, it) }
            disconnectedShell = activeShell?.takeIf { it.first === connection }?.second; if (disconnectedShell != null) activeShell = null
        }
        if (update) updateStatus()
        scope.launch {
            runCatching { disconnectedShell?.close() }
            removedSessions.forEach { runCatching { it.command.close() } }
            runCatching { connection.client.disconnect() }
        }
    }

    /**
     * A closer registered under an existing id replaces the old one, and the old closer is closed
     * immediately.
     */
    fun registerCloseHandler(id: String, closer: SessionCloser) { commandClosers.put(id, closer)?.close() }

    // A command's collector: CommandJoinTask waits for it and its readers, then completes it and frees its permit.
    internal suspend fun collect(command: Session.Command, readers: List<Job>, completion: CompletableDeferred<Unit>) =
        CommandJoinTask(command, readers, completion, this)

    /**
     * An unknown id does nothing; otherwise the channel is removed and closed on the IO
     * dispatcher.
     */
    private suspend fun closeCommandSession(sessionId: String) {
        withContext(Dispatchers.IO) { commandSessions.remove(sessionId)?.let { runCatching { it.command.close() } } }
    }
}
