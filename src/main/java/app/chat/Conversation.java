/*
 * An immutable record of one conversation: its identity and title, its mode and revision counters,
 * where it came from (driver, thread, mode revision), its execution state and three flags. equals,
 * hashCode and toString all use the same thirteen fields, so two instances match only when every
 * field matches. The three-argument constructor fills in fixed local defaults for a conversation
 * that has no remote source.
 */
package app.chat;

public final class Conversation {
    /**
     * A shared ThreadSummaryParser instance that can be reached without a Conversation object.
     */
    public static final ThreadSummaryParser Companion = new ThreadSummaryParser();
    public final boolean archived;
    public final String computerId;
    public final boolean deleted;
    public final String executionState;
    public final String id;
    public final String mode;
    /**
     * modeRevision and revision are separate counters, and both take part in equality.
     */
    public final long modeRevision;
    public final boolean modeTransitionPending;
    public final long revision;
    public final String sourceDriver;
    /**
     * This field is boxed so it can be absent; unlike the two long counters, it may be null.
     */
    public final Long sourceModeRevision;
    public final String sourceThreadId;
    public final String title;

    public Conversation(final String id, final String title, final String mode, final String computerId, final long revision, final long modeRevision, final String sourceDriver, final String sourceThreadId, final Long sourceModeRevision, final String executionState, final boolean modeTransitionPending, final boolean archived, final boolean deleted) {
        // Only id, sourceDriver and executionState are passed to i3.j_2.e together with their own
        // names. The other references are stored without that step.
        i3.j_2.e(id, "id");
        i3.j_2.e(sourceDriver, "sourceDriver");
        i3.j_2.e(executionState, "executionState");
        this.id = id;
        this.title = title;
        this.mode = mode;
        this.computerId = computerId;
        this.revision = revision;
        this.modeRevision = modeRevision;
        this.sourceDriver = sourceDriver;
        this.sourceThreadId = sourceThreadId;
        this.sourceModeRevision = sourceModeRevision;
        this.executionState = executionState;
        this.modeTransitionPending = modeTransitionPending;
        this.archived = archived;
        this.deleted = deleted;
    }

    public Conversation(final String id, final String title, final String executionState) {
        // The defaults are: mode "local", no computerId, revision 1, modeRevision 0, sourceDriver
        // "local_direct", no source thread or source mode revision, and all three flags false.
        this(id, title, "local", null, 1L, 0L, "local_direct", null, null, executionState, false, false, false);
    }

    public final String getComputerId() {
        return this.computerId;
    }

    public final String getExecutionState() {
        return this.executionState;
    }

    public final String getId() {
        return this.id;
    }

    public final long getModeRevision() {
        return this.modeRevision;
    }

    /**
     * Returns true only when both archived and deleted are false. For example, archived false and
     * deleted true gives false.
     */
    public final boolean isActive() {
        return !this.archived && !this.deleted;
    }

    @Override
    public final boolean equals(Object o) {
        // Fields are compared in declaration order, and the first difference returns false. The
        // two long counters and the three flags compare by value, and the other fields compare
        // through i3.j_2.a.
        if (this == o) {
            return true;
        } else if (!(o instanceof Conversation)) {
            return false;
        } else {
            Conversation other = (Conversation) o;
            if (!i3.j_2.a(this.id, other.id)) {
                return false;
            } else if (!i3.j_2.a(this.title, other.title)) {
                return false;
            } else if (!i3.j_2.a(this.mode, other.mode)) {
                return false;
            } else if (!i3.j_2.a(this.computerId, other.computerId)) {
                return false;
            } else if (this.revision != other.revision) {
                return false;
            } else if (this.modeRevision != other.modeRevision) {
                return false;
            } else if (!i3.j_2.a(this.sourceDriver, other.sourceDriver)) {
                return false;
            } else if (!i3.j_2.a(this.sourceThreadId, other.sourceThreadId)) {
                return false;
            } else if (!i3.j_2.a(this.sourceModeRevision, other.sourceModeRevision)) {
                return false;
            } else if (!i3.j_2.a(this.executionState, other.executionState)) {
                return false;
            } else if (this.modeTransitionPending != other.modeTransitionPending) {
                return false;
            } else if (this.archived != other.archived) {
                return false;
            } else {
                return this.deleted == other.deleted;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the same thirteen fields as equals, in the same order, with multiplier 31, so
        // equal objects hash equally. id.hashCode() is called directly, while computerId,
        // sourceThreadId and sourceModeRevision each add 0 when null.
        int result = w1.w_2.b(w1.w_2.b(this.id.hashCode() * 31, 31, this.title), 31, this.mode);
        String computerId = this.computerId;
        result = w1.w_2.b(b.m_2.b(b.m_2.b((result + (computerId == null ? 0 : computerId.hashCode())) * 31, 31, this.revision), 31, this.modeRevision), 31, this.sourceDriver);
        String sourceThreadId = this.sourceThreadId;
        result = (result + (sourceThreadId == null ? 0 : sourceThreadId.hashCode())) * 31;
        Long sourceModeRevision = this.sourceModeRevision;
        result = w1.w_2.b((result + (sourceModeRevision != null ? sourceModeRevision.hashCode() : 0)) * 31, 31, this.executionState);
        result = b.m_2.e(this.modeTransitionPending, result, 31);
        result = b.m_2.e(this.archived, result, 31);
        // deleted is added last, without a further multiply by 31.
        return Boolean.hashCode(this.deleted) + result;
    }

    @Override
    public final String toString() {
        return "Conversation(id=" + this.id + ", title=" + this.title + ", mode=" + this.mode + ", computerId=" + this.computerId + ", revision=" + this.revision
                + ", modeRevision=" + this.modeRevision + ", sourceDriver=" + this.sourceDriver + ", sourceThreadId=" + this.sourceThreadId + ", sourceModeRevision=" + this.sourceModeRevision
                + ", executionState=" + this.executionState + ", modeTransitionPending=" + this.modeTransitionPending + ", archived=" + this.archived + ", deleted=" + this.deleted + ")";
    }
}
