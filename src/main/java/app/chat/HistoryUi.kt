package app.chat

/**
 * The history and detail panes of the selected thread: the loaded entries, the detail opened from
 * one of them, the loading and "more" flags of both, and the ids of the messages whose full form can
 * be opened (the chat dialogs' state).
 */
data class HistoryUi(
    @JvmField val loading: Boolean = false,
    @JvmField val hasMore: Boolean = false,
    @JvmField val detailLoading: Boolean = false,
    @JvmField val threadId: String? = null,
    @JvmField val entries: List<OutputItem> = emptyList(),
    @JvmField val detailTitle: String = "",
    @JvmField val detailText: String = "",
    @JvmField val detailMore: Boolean = false,
    @JvmField val awaitingConfirmation: Boolean = false,
    @JvmField val actionableMessageIds: Set<String> = emptySet(),
) {
    companion object {
        // The decompiled callers' form of copy: a set bit in mask keeps that field of state.
        @JvmStatic
        fun copy(
            state: HistoryUi, loading: Boolean, hasMore: Boolean, detailLoading: Boolean, threadId: String?,
            entries: List<OutputItem>?, detailTitle: String?, detailText: String?, detailMore: Boolean,
            awaitingConfirmation: Boolean, mask: Int,
        ): HistoryUi = HistoryUi(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.hasMore else hasMore,
            if (mask and 4 != 0) state.detailLoading else detailLoading,
            if (mask and 8 != 0) state.threadId else threadId,
            if (mask and 16 != 0) state.entries else entries!!,
            if (mask and 32 != 0) state.detailTitle else detailTitle!!,
            if (mask and 64 != 0) state.detailText else detailText!!,
            if (mask and 128 != 0) state.detailMore else detailMore,
            if (mask and 256 != 0) state.awaitingConfirmation else awaitingConfirmation,
            state.actionableMessageIds,
        )
    }
}
