/*
 * Swaps two entries of the studio followup queue and posts the full resulting id order to the
 * thread's followups reorder endpoint, together with the followups revision, mode revision, a
 * fresh operation id and the source thread id.
 */
package app.chat

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * 将队列中 fromIndex 处的曲目与偏移 offset 位置的曲目互换，并提交新的队列顺序。
 */
internal class ReorderTracksJob(
    private val viewModel: ChatViewModel,
    private val fromIndex: Int,
    private val offset: Int,
) : suspend (Conversation, String, ActionScope) -> JsonObject {

    override suspend fun invoke(mode: Conversation, sourceThreadId: String, thread: ActionScope): JsonObject {
        val tracks = viewModel.uiState.value.studio.followups
        val targetIndex = offset + fromIndex
        // Both indices must fall inside the current list, e.g. three items with fromIndex 2 and
        // offset 1 give target 3 and throw IllegalArgumentException.
        if (fromIndex < 0 || fromIndex >= tracks.size || targetIndex < 0 || targetIndex >= tracks.size) {
            throw IllegalArgumentException("\u961f\u5217\u987a\u5e8f\u5df2\u66f4\u65b0\uff0c\u8bf7\u5237\u65b0")
        }

        // The two ids trade places rather than shifting others: [a, b, c] with fromIndex 0 and
        // offset 2 becomes [c, b, a].
        val ids = tracks.map { (it as StudioFollowupItem).id }.toMutableList()
        val moved = ids[fromIndex]
        ids[fromIndex] = ids[targetIndex]
        ids[targetIndex] = moved

        val modeId = mode.id
        val arguments = jsonObjectOf(
            "ids" to JsonArray(ids.map { jsonString(it) }),
            "revision" to jsonNumber(viewModel.uiState.value.studio.followupsRevision),
            "operation_id" to JsonPrimitive(newOperationId()),
            "mode_revision" to jsonNumber(mode.modeRevision),
            "source_thread_id" to jsonString(sourceThreadId),
        )
        return viewModel.api.requestJson("threads/$modeId/followups/reorder", arguments)
    }
}
