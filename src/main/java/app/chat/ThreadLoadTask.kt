/*
 * Fetches a thread by id, or creates one when the id is empty, then checks the parsed summary
 * against the request. If the session changes during the fetch or creation, it throws
 * CancellationException. A new thread needs mode equal to expectedOwner and computerId equal to
 * expectedModel. Only a still-current request with nothing selected switches the workspace and
 * seeds metadata.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject

/** 加载已有对话线程，或为新对话创建线程。 */
class ThreadLoadTask(
    private val threadId: String,
    private val host: ChatViewModel,
    private val expectedOwner: String,
    private val expectedModel: String,
    private val session: ActionScope,
    private val mode: String,
) {
    suspend fun load(): Conversation {
        val payload = if (threadId.isNotEmpty()) {
            host.apiClient3.requestRaw("threads/$threadId", null, true)
        } else {
            host.createThread(expectedOwner, expectedModel, session, mode) as JsonObject
        }
        if (!host.isCurrentSession(session)) throw CancellationException("登录会话已改变")
        // Uses the nested thread object when it is present and non-empty, else the whole payload.
        val normalizedPayload = objectValue("thread", payload).takeIf { it.isNotEmpty() } ?: payload
        val selected = ThreadSummaryParser.parseThreadSummary(normalizedPayload)
        val selectedId = selected.id
        // An existing id must come back unchanged; a created thread only needs a non-empty id.
        require(selectedId.isNotEmpty() && (threadId.isEmpty() || selectedId == threadId)) { "无法确认目标对话，请重试" }
        check(host.isTargetAllowed(selected)) { host.remoteControlMessage() }
        // 新建的对话必须与发起创建时的目标一致。
        require(threadId.isNotEmpty() || (selected.mode == expectedOwner && selected.computerId == expectedModel)) { "新对话目标尚不能确认；输入已保留" }
        if (threadId.isEmpty()) {
            host.refreshModel(selectedId)
            host.applyUpdate(UiAction(conversation = selected, kind = 4))
        }
        if (host.isCurrentRequest(session) && host.uiState.value.selected == null) {
            host.activeThreadId = selectedId
            host.switchWorkspace(selectedId)
            host.applyUpdate(UiAction(conversation = selected, kind = 5))
            val key = host.draftKey("")
            val existingDraft = host.store.getSecureValue(key)?.let { getStringList("drafts", it) }
            // Metadata is written only when no draft list is stored, and write failures are
            // ignored.
            if (existingDraft.isNullOrEmpty()) {
                runCatching { host.store.putSecureValues(host.threadMetadataFor(selectedId)) }
            }
        }
        return selected
    }
}
