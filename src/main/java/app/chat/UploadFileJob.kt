/*
 * Uploads one file from a Uri into the selected conversation's studio draft. It runs as a suspend
 * action. It checks the lease, reads the file on the IO dispatcher, and validates count, extension
 * and size against the intent's capabilities. It then queues a local transfer. On success it
 * applies the uploaded object, and attaches it only if it still matches the live selection.
 * Failures update the queued entry only while this job still owns the conversation.
 */
package app.chat

import android.net.Uri
import kotlin.collections.listOf
import app.state.ViewStateReducer
import app.upload.UploadProgressListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class UploadFileJob(
    private val viewModel: ChatViewModel,
    private val request: StudioSelection,
    private val fileUri: Uri,
    private val options: StudioUploadIntent
) : suspend (ActionScope) -> Unit {
    override suspend operator fun invoke(owner: ActionScope) {
        // A stale lease ends the job silently, before any state changes.
        if (!viewModel.isLeaseCurrent(request)) return
        val state = viewModel.uiState.value
        val conversation = state.selected ?: return
        // With 16 draft refs already present, a 17th is rejected before the file is read.
        if (state.studio.draftRefs.size >= 16) throw IllegalArgumentException("${"\u6bcf\u6761\u6d88\u606f\u6700\u591a"} ${16} ${"\u4e2a\u9644\u4ef6"}")
        val upload = withContext(Dispatchers.IO) { ChatViewModel.ReadUriAttachment(viewModel, fileUri).read() }
        // The read suspended, so the lease is checked again before anything is queued.
        if (!viewModel.isLeaseCurrent(request)) return
        val capabilities = options.capabilities
        if (upload.name.substringAfterLast('.', "").lowercase(Locale.ROOT) !in capabilities.allowedExtensions) throw IllegalArgumentException("\u539f\u76ee\u6807\u6682\u4e0d\u652f\u6301\u8fd9\u4e2a\u6587\u4ef6\u683c\u5f0f")
        val maxBytes = capabilities.maxFileBytes
        val ext = upload.name.substringAfterLast('.',"").lowercase()
        val policyMax = run {
            // PDF and Office files take the smaller limit; for example, maxBytes 100 MB and
            // maxDocumentBytes 20 MB give 20 MB.
            if (ext in listOf("pdf","doc","docx","xls","xlsx","ppt","pptx")) minOf(maxBytes, capabilities.maxDocumentBytes) else maxBytes
        }
        // An unknown size is accepted; a known one must be non-empty and within the limit.
        val size = upload.bytes
        if (size != null && !(size in 1L .. policyMax)) throw IllegalArgumentException("\u6587\u4ef6\u8d85\u8fc7\u539f\u4e0a\u4f20\u76ee\u6807\u7684\u4e0a\u9650\u6216\u4e3a\u7a7a")
        // Every later update passes this same local value so it addresses this entry.
        val local = StudioTransfer(AuthJsonKt.randomUuid(), upload.name, 0, upload.bytes, false)
        viewModel.applyUpdate(StudioUploadUpdate(local, StudioTransferStatus.Queued))
        try {
            val uploaded = viewModel.apiClient.uploadFile(options.fence, upload, policyMax, StateUpdateTask(viewModel, upload, local, UpdateTask.UpdateProgress), UploadProgressListener(viewModel, 1, request))
            val tracked = StudioObject.withObservedScope(uploaded, JsonArrays.createTaskRecord(owner.epoch, conversation))
            // If another job now owns the conversation, the result is dropped and the queued entry
            // stays as it is.
            if (!viewModel.matchesCurrentJob(owner, conversation)) return
            viewModel.approvalHandler.markStale(conversation.id)
            viewModel.applyUpdate { ViewStateReducer(tracked, 8, local).invoke(it) as UiState }

            // Attaching requires a match with the current sequence and selection; otherwise
            // SimpleStateUpdate(6) is applied.
            if (tracked.matchesRequest(JsonArrays.createTaskRecord(viewModel.sequence.get(), viewModel.uiState.value.selected))) {
                viewModel.attachFiles(listOf(tracked.toRevisionKey()), conversation.id)
            } else {
                viewModel.applyUpdate(SimpleStateUpdate(6))
            }
            viewModel.updateSession(conversation, false)
        } catch (error: CancellationException) {
            throw error
        } catch (error: SessionIoException) {
            if (viewModel.matchesCurrentJob(owner, conversation)) {
                viewModel.applyUpdate(StudioUploadUpdate(local, StudioTransferStatus.Failed))
            }
        } catch (error: Exception) {
            if (viewModel.matchesCurrentJob(owner, conversation)) {
                viewModel.applyUpdate(StateUpdateTask(viewModel, error, local, UpdateTask.SetStatus))
            }
        }
    }
}
