/*
 * Asks the connector to confirm an SSH host key, registering the calling job under threadId until
 * it finishes. It returns false if the generation has moved past version, the cached session is
 * inactive, or no answer comes within 120 seconds.
 */
package app.chat

import java.security.PublicKey
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull

/** 在限定时间内核对 SSH 主机公钥。 */
class TimedKeyVerification(
    private val store: SshSessionManager,
    private val threadId: String,
    private val version: Long,
    private val cachedSession: Job?,
    private val account: SshProfile,
    private val publicKey: PublicKey,
    private val payload: String,
) {
    suspend fun verify(): Boolean {
        val job = coroutineContext[Job]!!
        store.jobs[threadId] = job
        try {
            if (store.generation.get() != version) return false
            if (cachedSession != null && cachedSession.isActive != true) return false
            return withTimeoutOrNull(120000L) {
                store.connector.verify(HostKeyPrompt(account.id, "${account.host}:${account.port}", publicKey.algorithm, payload))
            } ?: false
        } finally {
            store.jobs.remove(threadId)
        }
    }
}
