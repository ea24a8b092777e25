/*
 * Immutable snapshot of the studio screen: thread id, object, draft and upload lists, preview,
 * download, status, cancellation and followup fields, and inline images. The short constructor
 * builds the starting state, copy derives changed snapshots under a keep-mask, and isCancelPending
 * derives whether a cancel request is still outstanding. equals, hashCode and toString each cover
 * every field.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StudioUiState {
    public final String threadId;
    public final List objects;
    public final List draftRefs;
    public final List uploads;
    public final boolean listOpen;
    public final boolean listLoading;
    public final StudioObjectRef previewRef;
    public final ServerHealthReport preview;
    public final boolean previewLoading;
    public final String documentError;
    public final boolean downloadBusy;
    public final String statusMessage;
    public final StudioActiveTurn activeTurn;
    public final StudioActiveTurn cancelTarget;
    /**
     * Compared by isCancelPending with "requested" and "uncertain"; it starts as "" rather than
     * null.
     */
    public final String cancelState;
    public final boolean cancelBusy;
    public final List followups;
    /**
     * Kept unchanged by copy only when mask bit 131072 is set, and starts at 0.
     */
    public final long followupsRevision;
    public final boolean followupsReadOnly;
    public final boolean followupBusy;
    public final Map inlineImages;

    /**
     * Starting state with empty lists, false flags, null optional fields, empty cancelState and
     * revision 0; mask bit 1 replaces threadId with "", so mask 1 gives an empty id while mask 0
     * keeps the argument.
     */
    public StudioUiState(String threadId, int mask) {
        this((mask & 1) != 0 ? "" : threadId, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, false, false, null, null, false, null, false, null, null, null, "", false, kotlin.collections.EmptyList.INSTANCE, 0L, false, false, V2.v_2.a);
    }

    /**
     * Every reference field except previewRef, preview, documentError, statusMessage, activeTurn
     * and cancelTarget is passed to i3.j_2.e with its name; hashCode treats only those six as
     * possibly null.
     */
    public StudioUiState(String threadId, List objects, List draftRefs, List uploads, boolean listOpen, boolean listLoading, StudioObjectRef objectRef, ServerHealthReport preview, boolean previewLoading, String documentError, boolean downloadBusy, String statusMessage, StudioActiveTurn activeTurn, StudioActiveTurn cancelTarget, String cancelState, boolean cancelBusy, List followups, long followupsRevision, boolean followupsReadOnly, boolean followupBusy, Map inlineImages) {
        i3.j_2.e(threadId, "threadId");
        i3.j_2.e(objects, "objects");
        i3.j_2.e(draftRefs, "draftRefs");
        i3.j_2.e(uploads, "uploads");
        i3.j_2.e(cancelState, "cancelState");
        i3.j_2.e(followups, "followups");
        i3.j_2.e(inlineImages, "inlineImages");
        this.threadId = threadId;
        this.objects = objects;
        this.draftRefs = draftRefs;
        this.uploads = uploads;
        this.listOpen = listOpen;
        this.listLoading = listLoading;
        this.previewRef = objectRef;
        this.preview = preview;
        this.previewLoading = previewLoading;
        this.documentError = documentError;
        this.downloadBusy = downloadBusy;
        this.statusMessage = statusMessage;
        this.activeTurn = activeTurn;
        this.cancelTarget = cancelTarget;
        this.cancelState = cancelState;
        this.cancelBusy = cancelBusy;
        this.followups = followups;
        this.followupsRevision = followupsRevision;
        this.followupsReadOnly = followupsReadOnly;
        this.followupBusy = followupBusy;
        this.inlineImages = inlineImages;
    }

    // Bits set in mask keep the corresponding value of state.
    public static StudioUiState copy(StudioUiState state, ArrayList objects, List draftRefs, ArrayList uploads, boolean listOpen, boolean listLoading, StudioObjectRef previewRef, ServerHealthReport preview, boolean previewLoading, String documentError, boolean downloadBusy, String statusMessage, StudioActiveTurn activeTurn, StudioActiveTurn cancelTarget, String cancelState, boolean cancelBusy, ArrayList followups, long followupsRevision, boolean followupsReadOnly, boolean followupBusy, Map inlineImages, int mask) {
        // threadId always comes from state, since no bit covers it. Bits: 2 objects, 4 draftRefs,
        // 8 uploads, 16 listOpen, 32 listLoading, 64 previewRef, 128 preview, 256 previewLoading,
        // 512 documentError, 1024 downloadBusy, 2048 statusMessage, 4096 activeTurn, 8192
        // cancelTarget, 16384 cancelState, 32768 cancelBusy, 65536 followups, 131072
        // followupsRevision, 262144 followupsReadOnly, 524288 followupBusy, 1048576 inlineImages.
        // For example, mask 66 keeps objects and previewRef and takes every other value from the
        // arguments.
        String threadId = state.threadId;
        List objectList = (mask & 2) != 0 ? state.objects : objects;
        if ((mask & 4) != 0) {
            draftRefs = state.draftRefs;
        }
        List uploadList = (mask & 8) != 0 ? state.uploads : uploads;
        if ((mask & 16) != 0) {
            listOpen = state.listOpen;
        }
        if ((mask & 32) != 0) {
            listLoading = state.listLoading;
        }
        if ((mask & 64) != 0) {
            previewRef = state.previewRef;
        }
        if ((mask & 128) != 0) {
            preview = state.preview;
        }
        if ((mask & 256) != 0) {
            previewLoading = state.previewLoading;
        }
        if ((mask & 512) != 0) {
            documentError = state.documentError;
        }
        if ((mask & 1024) != 0) {
            downloadBusy = state.downloadBusy;
        }
        if ((mask & 2048) != 0) {
            statusMessage = state.statusMessage;
        }
        if ((mask & 4096) != 0) {
            activeTurn = state.activeTurn;
        }
        if ((mask & 8192) != 0) {
            cancelTarget = state.cancelTarget;
        }
        if ((mask & 16384) != 0) {
            cancelState = state.cancelState;
        }
        if ((mask & 32768) != 0) {
            cancelBusy = state.cancelBusy;
        }
        // Unlike draftRefs, the new objects, uploads and followups arguments are typed ArrayList,
        // though kept values from state may be any List.
        List followupList = (mask & 65536) != 0 ? state.followups : followups;
        if ((mask & 131072) != 0) {
            followupsRevision = state.followupsRevision;
        }
        if ((mask & 262144) != 0) {
            followupsReadOnly = state.followupsReadOnly;
        }
        if ((mask & 524288) != 0) {
            followupBusy = state.followupBusy;
        }
        if ((mask & 1048576) != 0) {
            inlineImages = state.inlineImages;
        }
        state.getClass();
        i3.j_2.e(threadId, "threadId");
        i3.j_2.e(objectList, "objects");
        i3.j_2.e(draftRefs, "draftRefs");
        i3.j_2.e(uploadList, "uploads");
        i3.j_2.e(cancelState, "cancelState");
        i3.j_2.e(followupList, "followups");
        i3.j_2.e(inlineImages, "inlineImages");
        // The result is always a new instance; state itself is never changed.
        return new StudioUiState(threadId, objectList, draftRefs, uploadList, listOpen, listLoading, previewRef, preview, previewLoading, documentError, downloadBusy, statusMessage, activeTurn, cancelTarget, cancelState, cancelBusy, followupList, followupsRevision, followupsReadOnly, followupBusy, inlineImages);
    }

    public final boolean getListOpen() {
        return this.listOpen;
    }

    public final StudioObjectRef getPreviewRef() {
        return this.previewRef;
    }

    /**
     * True only when cancelState is "requested" or "uncertain", both cancelTarget and activeTurn
     * are set, cancelTarget.matchesIdentity(activeTurn) holds, and activeTurn.status is
     * "inProgress"; "requested" with a matching turn whose status is "completed" gives false.
     */
    public final boolean isCancelPending() {
        if (!V2.C_2.o1(new String[]{"requested", "uncertain"}).contains(this.cancelState)) {
            return false;
        }
        StudioActiveTurn activeTurn = this.activeTurn;
        StudioActiveTurn cancelTarget = this.cancelTarget;
        // A null cancelTarget or a null activeTurn makes the identity test false, so no cancel
        // counts as pending without both turns.
        if (!(cancelTarget != null ? i3.j_2.a((Object) (activeTurn != null ? Boolean.valueOf(cancelTarget.matchesIdentity(activeTurn)) : null), (Object) Boolean.TRUE) : false) || !i3.j_2.a(activeTurn != null ? activeTurn.status : null, "inProgress")) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares fields in declaration order and returns false at the first difference.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudioUiState)) {
            return false;
        }
        StudioUiState studioUiState = (StudioUiState) obj;
        if (!i3.j_2.a((Object) this.threadId, (Object) studioUiState.threadId)) {
            return false;
        }
        if (!i3.j_2.a(this.objects, studioUiState.objects)) {
            return false;
        }
        if (!i3.j_2.a(this.draftRefs, studioUiState.draftRefs)) {
            return false;
        }
        if (!i3.j_2.a(this.uploads, studioUiState.uploads)) {
            return false;
        }
        if (this.listOpen != studioUiState.listOpen) {
            return false;
        }
        if (this.listLoading != studioUiState.listLoading) {
            return false;
        }
        if (!i3.j_2.a(this.previewRef, studioUiState.previewRef)) {
            return false;
        }
        if (!i3.j_2.a(this.preview, studioUiState.preview)) {
            return false;
        }
        if (this.previewLoading != studioUiState.previewLoading) {
            return false;
        }
        if (!i3.j_2.a((Object) this.documentError, (Object) studioUiState.documentError)) {
            return false;
        }
        if (this.downloadBusy != studioUiState.downloadBusy) {
            return false;
        }
        if (!i3.j_2.a((Object) this.statusMessage, (Object) studioUiState.statusMessage)) {
            return false;
        }
        if (!i3.j_2.a(this.activeTurn, studioUiState.activeTurn)) {
            return false;
        }
        if (!i3.j_2.a(this.cancelTarget, studioUiState.cancelTarget)) {
            return false;
        }
        if (!i3.j_2.a((Object) this.cancelState, (Object) studioUiState.cancelState)) {
            return false;
        }
        if (this.cancelBusy != studioUiState.cancelBusy) {
            return false;
        }
        if (!i3.j_2.a(this.followups, studioUiState.followups)) {
            return false;
        }
        if (this.followupsRevision != studioUiState.followupsRevision) {
            return false;
        }
        if (this.followupsReadOnly != studioUiState.followupsReadOnly) {
            return false;
        }
        if (this.followupBusy != studioUiState.followupBusy) {
            return false;
        }
        if (!i3.j_2.a(this.inlineImages, studioUiState.inlineImages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, each null field adding 0;
        // inlineImages is added last with no final multiply.
        int result = this.threadId.hashCode() * 31;
        result = b.m_2.d(this.objects, result, 31);
        result = b.m_2.d(this.draftRefs, result, 31);
        result = b.m_2.d(this.uploads, result, 31);
        result = b.m_2.e(this.listOpen, result, 31);
        result = b.m_2.e(this.listLoading, result, 31);
        StudioObjectRef studioObjectRef = this.previewRef;
        result = (result + (studioObjectRef == null ? 0 : studioObjectRef.hashCode())) * 31;
        ServerHealthReport serverHealthReport = this.preview;
        result = (result + (serverHealthReport == null ? 0 : serverHealthReport.hashCode())) * 31;
        result = b.m_2.e(this.previewLoading, result, 31);
        String error = this.documentError;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        result = b.m_2.e(this.downloadBusy, result, 31);
        String message = this.statusMessage;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        StudioActiveTurn studioActiveTurn = this.activeTurn;
        result = (result + (studioActiveTurn == null ? 0 : studioActiveTurn.hashCode())) * 31;
        StudioActiveTurn target = this.cancelTarget;
        result = w1.w_2.b((result + (target == null ? 0 : target.hashCode())) * 31, 31, this.cancelState);
        result = b.m_2.e(this.cancelBusy, result, 31);
        result = b.m_2.b(b.m_2.d(this.followups, result, 31), 31, this.followupsRevision);
        result = b.m_2.e(this.followupsReadOnly, result, 31);
        result = b.m_2.e(this.followupBusy, result, 31);
        return this.inlineImages.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order in the form name=value.
        return "StudioUiState(threadId=" + this.threadId + ", objects=" + this.objects + ", draftRefs=" + this.draftRefs + ", uploads=" + this.uploads + ", listOpen=" + this.listOpen + ", listLoading=" + this.listLoading + ", previewRef=" + this.previewRef + ", preview=" + this.preview + ", previewLoading=" + this.previewLoading + ", documentError=" + this.documentError + ", downloadBusy=" + this.downloadBusy + ", statusMessage=" + this.statusMessage + ", activeTurn=" + this.activeTurn + ", cancelTarget=" + this.cancelTarget + ", cancelState=" + this.cancelState + ", cancelBusy=" + this.cancelBusy + ", followups=" + this.followups + ", followupsRevision=" + this.followupsRevision + ", followupsReadOnly=" + this.followupsReadOnly + ", followupBusy=" + this.followupBusy + ", inlineImages=" + this.inlineImages + ')';
    }
}
