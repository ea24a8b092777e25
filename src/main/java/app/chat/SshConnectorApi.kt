package app.chat

import java.security.PublicKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The threads of the SSH tools are the locally kept conversations. */
typealias ThreadRepository = K1.ClientStore

/** Asks the user, through the view model's host-key prompt, whether an unknown host key is trusted. */
class SshConnectorApi(private val viewModel: ChatViewModel) {
    suspend fun verify(prompt: HostKeyPrompt): Boolean = ClearStateCoroutine(viewModel)(prompt)
}

/** Reads the key file formats sshj knows; a file it cannot read is no private key. */
object SshKeyCompanion {
    fun isPrivateKey(text: String): Boolean =
        net.schmizz.sshj.userauth.keyprovider.KeyProviderUtil.detectKeyFileFormat(text, false) !=
            net.schmizz.sshj.userauth.keyprovider.KeyFormat.Unknown
}

/**
 * The blocking host-key check's question to the user, run by FingerprintHostKeyVerifier on the
 * connecting thread: it waits for the answer at most two minutes.
 */
class ConfirmHostKeyTask(
    private val store: SshSessionManager,
    private val requestId: String,
    private val generation: Long,
    private val cancellation: Job?,
    private val host: SshProfile,
    private val key: PublicKey,
    private val fingerprint: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        TimedKeyVerification(store, requestId, generation, cancellation, host, key, fingerprint).verify()
}
