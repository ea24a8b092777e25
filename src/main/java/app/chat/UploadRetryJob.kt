/*
 * Fetches previews for the conversation's studio targets one by one and applies the filtered image
 * lists through ViewStateReducer. It stops when ownership or the studio thread changes, or when no
 * target remains.
 */
package app.chat

import app.state.ViewStateReducer
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject

/**
 * Updates studio state.
 */
class UploadRetryJob(
    private val session: ActionScope,
    private val viewModel: ChatViewModel,
    private val item: Conversation
) {
    suspend operator fun invoke() {
        // Passing this set to findNextTarget keeps each reference from being fetched twice.
        val attempted = HashSet<StudioObjectRef>()
        while (true) {
            val snapshot = viewModel.uiState.value
            if (!viewModel.matchesCurrentJob(session, item) || snapshot.studio.threadId != item.id) break
            val reference = viewModel.findNextTarget(snapshot, item, attempted) as StudioObjectRef? ?: break
            attempted += reference
            val urls = try { JsonArrays.getMediaObjects(viewModel.apiClient.getObjectPreview(item.id, reference).metadata).filter { JsonArrays.isValidImageItem(it as JsonObject) } } catch (e: CancellationException) { throw e } catch (_: Exception) { null }
            if (urls == null) {
                // A failed fetch records a deadline 15 seconds ahead on the nanoTime clock, and a
                // null result is still applied.
                viewModel.pendingRequests[Pair(item.id, reference)] = System.nanoTime() + 15000000000L
            }
            val current = viewModel.uiState.value
            if (viewModel.matchesCurrentJob(session, item) && current.studio.threadId == item.id) {
                viewModel.applyUpdate { ViewStateReducer(reference, 9, urls).invoke(it) as UiState }
            }
        }
    }
}
