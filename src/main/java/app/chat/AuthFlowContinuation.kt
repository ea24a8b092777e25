package app.chat

import android.content.ContextWrapper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Registers the push token for the resolved auth snapshot on PushManager's scope. The stored
 * credentials must still match the snapshot before and after the post; the status goes to onStatus.
 */
class AuthFlowContinuation(
    private val context: ContextWrapper,
    private val token: String,
    private val onStatus: (String) -> Any?,
    private val auth: ResolvedPushAuth,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PushManager.registerDevice(
            context,
            token,
            { auth },
            { NotificationHelper.isSameAccount(context, it) },
            { NotificationHelper.createClient(context, it) },
            { onStatus(it) }
        )
    }
}
