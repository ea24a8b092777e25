package app.chat

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the private key file the user picked into the key field of the SSH credentials dialog; a
 * file that is no key, or cannot be read, puts its message into the dialog's error field instead.
 */
class PrivateKeyLoader(
    private val owner: ChatViewModel,
    private val uri: Uri,
    private val keyState: G.c0_2<String?>,
    private val errorState: G.c0_2<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val text = withContext(Dispatchers.IO) {
                (PrivateKeyImporter(owner, null, uri) as suspend CoroutineScope.() -> Any?)(this)
            } as String
            require(SshKeyCompanion.isPrivateKey(text)) { "所选文件不是可识别的私钥" }
            keyState.value = text
            errorState.value = null
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = owner.errorMessage(e)
        }
    }
}
