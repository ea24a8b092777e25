package app.chat

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import net.schmizz.sshj.SSHClient
import net.schmizz.sshj.userauth.password.PasswordUtils

/**
 * Opens the SSH connection of a locally created profile for a thread: the host key must match the
 * pinned fingerprint or be confirmed by the user, then the password or the imported key (with its
 * passphrase) signs in. The connection is kept under a new id, which the result names.
 */
internal class SshConnector(
    private val modeRevision: Long,
    private val manager: SshSessionManager,
    private val profileId: String,
    private val threadId: String,
) {
    suspend operator fun invoke(): JsonObject {
        val profile = manager.sessionRepository.uiState.value.profiles.firstOrNull { (it as? SshProfile)?.id == profileId } as? SshProfile
            ?: throw IllegalArgumentException("SSH profile 必须先由用户在本机创建")
        val credentials = manager.closeHandlers[profileId]
            ?: throw IllegalArgumentException("请在 SSH 设置中输入本次连接的密码或导入私钥；模型无法读取凭据")
        // A closeAll while connecting moves the generation on; the host-key check and the end of
        // this call then refuse the connection.
        val generation = manager.generation.get()
        val id = randomUuid()
        val client = SSHClient()
        manager.opening[id] = client
        manager.updateStatus()
        try {
            client.addHostKeyVerifier(FingerprintHostKeyVerifier(manager, generation, coroutineContext[Job], profile))
            // The key exchange waits for the host-key question, which the user may answer for up to two minutes.
            client.transport.timeoutMs = 130_000
            client.connect(requireNotNull(profile.host) { "SSH profile 缺少主机" }, profile.port)
            val key = credentials.privateKey
            if (key != null && key.isNotEmpty()) {
                val passphrase = credentials.passphrase
                val keys = client.loadKeys(String(key), null, passphrase?.let { PasswordUtils.createOneOff(it.copyOf()) })
                client.authPublickey(profile.username, keys)
            } else {
                client.authPassword(profile.username, (credentials.password ?: CharArray(0)).copyOf())
            }
            val connection = Connection(id, threadId, modeRevision, client)
            synchronized(manager.connections) {
                check(manager.generation.get() == generation && manager.opening.remove(id, client)) { "SSH 连接已取消" }
                manager.connections[id] = connection
            }
            // When the server ends the connection, the listener drops it from the manager.
            val transport = client.transport
            transport.disconnectListener = SqliteEventStoreTask(transport.disconnectListener, manager, connection, 0)
            manager.updateStatus()
            return jsonObjectOf(
                "session_id" to JsonPrimitive(id),
                "host" to JsonPrimitive(profile.host),
                "port" to JsonPrimitive(profile.port),
                "username" to JsonPrimitive(profile.username),
            )
        } catch (e: Throwable) {
            manager.opening.remove(id, client)
            runCatching { client.disconnect() }
            manager.updateStatus()
            throw e
        }
    }
}
