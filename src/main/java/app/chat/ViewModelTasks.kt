package app.chat

import android.net.Uri
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// The launch blocks the Java callers start through ChatViewModel.launch (a CoroutineScope block)
// or launchRequest (an ActionScope block). The trailing continuation of their constructors is the
// decompiled call form and is not used.

/** Reloads the thread list and the messages of the selected thread. */
class ReloadTask(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.refreshCounter.incrementAndGet()
        try {
            vm.loadActiveConversation(vm.currentKey())
            vm.uiState.value.selected?.let { vm.loadMessages(it.id) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            vm.applyUpdate(ChatViewModel.FieldUpdate("error", vm.errorMessage(e)))
        }
    }
}

/** Syncs once: the session state and the thread list, then the selected thread. */
class SyncTask(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = vm.currentKey()
        try {
            vm.refreshSessionState(key)
            val selected = vm.uiState.value.selected
            if (selected != null && vm.isCurrentSession(key)) vm.fetchSnapshot(selected, key)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (vm.isCurrentSession(key)) vm.applyUpdate(ChatViewModel.FieldUpdate("error", vm.errorMessage(e)))
        }
    }
}

/** Signs the remote session in again after the mode or the providers changed, then keeps it in sync. */
class SignInFlow(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        vm.refreshSessionState(scope)
        if (vm.isSameGeneration(scope) && !vm.isApiOnly()) vm.openRemoteSession(scope)
    }
}

/**
 * Edits a queued follow-up's text (editFollowup) or, given no text, deletes it (deleteFollowup).
 * The reply is the server's answer: the thread's follow-up queue.
 */
class SubmitTurn(
    private val vm: ChatViewModel,
    private val item: StudioFollowupItem,
    private val text: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Conversation, String, ActionScope) -> JsonObject {
    constructor(vm: ChatViewModel, item: StudioFollowupItem, completion: Continuation<*>?) : this(vm, item, null, completion)

    override suspend fun invoke(conversation: Conversation, threadId: String, key: ActionScope): JsonObject {
        val path = "threads/${conversation.id}/followups/${item.id}"
        fun body(vararg extra: Pair<String, JsonPrimitive>) = JsonObject(
            mapOf(
                "version" to JsonPrimitive(item.version),
                "operation_id" to JsonPrimitive(UUID.randomUUID().toString()),
                "mode_revision" to JsonPrimitive(conversation.modeRevision),
                "source_thread_id" to JsonPrimitive(threadId),
            ) + extra,
        )
        check(vm.isCurrentSession(key)) { "对话已改变，请重新发送" }
        // With a text the follow-up is edited (FollowupAction mode 0, PATCH); without one it is deleted (mode 2, DELETE).
        val action = if (text != null) FollowupAction(vm.apiClient, conversation.id, item.id, body("text" to JsonPrimitive(text)), 0)
        else FollowupAction(vm.apiClient, conversation.id, item.id, body(), 2)
        @Suppress("UNCHECKED_CAST")
        return vm.apiClient.executeWithRetry(false, { action.invoke() as Pair<okhttp3.Request, ByteArray?> }) { response, ensureActive ->
            vm.apiClient.readJson(response, 5 shl 20, ensureActive)
        }
    }
}

/** Saves a studio object into the file the user picked, while the studio selection stays current. */
class StudioSaveJob(
    private val vm: ChatViewModel,
    private val selection: StudioSelection,
    private val uri: Uri,
    private val item: StudioObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        if (!vm.isLeaseCurrent(selection)) return
        val resolver = vm.context.contentResolver
        withContext(Dispatchers.IO) {
            vm.apiClient.downloadObject(
                selection.threadId,
                item,
                { resolver.openOutputStream(uri, "wt") ?: throw IllegalStateException("无法写入所选位置") },
                { if (!vm.isLeaseCurrent(selection)) throw CancellationException("对话已改变，保存已取消") },
            )
        }
        if (vm.isLeaseCurrent(selection)) vm.applyUpdate(ChatViewModel.FieldUpdate("error", null))
    }
}

/** Writes one reply of the terminal (a cursor or status report the screen answered) to the shell. */
class ClearSessionKey(
    private val vm: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val reply: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            shellInput(vm, vm.profileId, reply, 10_000L)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            vm.updateSshStatus(vm.errorMessage(e), false)
        }
    }
}

/**
 * Opens the preview of a studio object in the studio pane: the pane shows it as loading, then the
 * server's preview, or the error, while the pane still shows that object.
 */
open class StudioPreviewRequest(
    private val vm: ChatViewModel,
    private val ref: StudioObjectRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        val threadId = vm.uiState.value.studio.threadId
        if (threadId.isEmpty()) return
        vm.applyUpdate { withPreview(it, null, true, null) }
        try {
            val preview = vm.apiClient.getObjectPreview(threadId, ref)
            vm.applyUpdate { if (isShown(it, threadId, scope)) withPreview(it, preview, false, null) else it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            vm.applyUpdate { if (isShown(it, threadId, scope)) withPreview(it, null, false, vm.errorMessage(e)) else it }
        }
    }

    private fun isShown(state: UiState, threadId: String, scope: ActionScope) =
        vm.isSameGeneration(scope) && state.studio.threadId == threadId && state.studio.previewRef == ref

    // previewRef, preview, previewLoading and documentError replaced; every other field kept.
    private fun withPreview(state: UiState, preview: ServerHealthReport?, loading: Boolean, error: String?): UiState =
        ChatViewModel.edit(
            state, "studio",
            StudioUiState.copy(state.studio, null, null, null, false, false, ref, preview, loading, error, false, null, null, null, null, false, null, 0L, false, false, null, 0x1FFC3E),
        )
}

/** Opens a studio object named in the conversation in the studio preview. */
class OpenStudioObjectJob(vm: ChatViewModel, ref: StudioObjectRef, completion: Continuation<*>?) : StudioPreviewRequest(vm, ref, completion)

/** Opens a studio object picked from the studio list in the preview. */
class StudioObjectCoroutine(vm: ChatViewModel, ref: StudioObjectRef, completion: Continuation<*>?) : StudioPreviewRequest(vm, ref, completion)
