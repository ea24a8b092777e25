package app.chat

/** Where an upload in the studio's upload list stands. */
enum class StudioTransferStatus { Queued, Failed }

/** The StateUpdateTask kinds that UploadFileJob hands to the upload call: progress, and failure. */
object UpdateTask {
    const val UpdateProgress = 3
    const val SetStatus = 4
}

/**
 * Puts an upload into the studio's upload list: Queued appends it, Failed marks the entry with the
 * same id uncertain, since the server may have taken the bytes before the failure.
 */
class StudioUploadUpdate(private val transfer: StudioTransfer, private val status: StudioTransferStatus) : (UiState) -> UiState {
    override fun invoke(state: UiState): UiState {
        val uploads = ArrayList<Any?>()
        when (status) {
            StudioTransferStatus.Queued -> {
                uploads.addAll(state.studio.uploads)
                uploads.add(transfer)
            }
            StudioTransferStatus.Failed -> for (upload in state.studio.uploads) {
                uploads.add(if ((upload as StudioTransfer).id == transfer.id) StudioTransfer.copy(upload, 0L, true, 4) else upload)
            }
        }
        return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, StudioUiState.copy(state.studio, null, null, uploads, false, false, null, null, false, null, false, null, null, null, null, false, null, 0L, false, false, null, 2097143), null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -1, -9)
    }
}
