package app.chat;

import java.util.Objects;

/**
 * The conversation a studio object was observed in, taken at one session epoch. JsonArrays
 * builds it only from a conversation that passed its checks; an object is writable only in the
 * scope it was observed in.
 */
public final class StudioObjectScope {
    public final long epoch;
    public final String threadId;
    public final long modeRevision;
    public final String sourceThreadId;
    public final String mode;
    public final String computerId;
    public final Long sourceModeRevision;

    public StudioObjectScope(long epoch, String threadId, long modeRevision, String sourceThreadId, String mode, String computerId, Long sourceModeRevision) {
        this.epoch = epoch;
        this.threadId = threadId;
        this.modeRevision = modeRevision;
        this.sourceThreadId = sourceThreadId;
        this.mode = mode;
        this.computerId = computerId;
        this.sourceModeRevision = sourceModeRevision;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudioObjectScope)) {
            return false;
        }
        StudioObjectScope scope = (StudioObjectScope) other;
        return this.epoch == scope.epoch && Objects.equals(this.threadId, scope.threadId) && this.modeRevision == scope.modeRevision
                && Objects.equals(this.sourceThreadId, scope.sourceThreadId) && Objects.equals(this.mode, scope.mode)
                && Objects.equals(this.computerId, scope.computerId) && Objects.equals(this.sourceModeRevision, scope.sourceModeRevision);
    }

    public final int hashCode() {
        return Objects.hash(this.epoch, this.threadId, this.modeRevision, this.sourceThreadId, this.mode, this.computerId, this.sourceModeRevision);
    }

    public final String toString() {
        return "StudioObjectScope(epoch=" + this.epoch + ", threadId=" + this.threadId + ", modeRevision=" + this.modeRevision
                + ", sourceThreadId=" + this.sourceThreadId + ", mode=" + this.mode + ", computerId=" + this.computerId
                + ", sourceModeRevision=" + this.sourceModeRevision + ")";
    }
}
