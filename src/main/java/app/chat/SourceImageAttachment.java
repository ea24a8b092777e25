/*
 * A value record that ties an image file id to its origin: source thread, turn, item, computer,
 * mode revision and scope. equals compares all seven fields, and hashCode folds the same seven
 * with multiplier 31, so equal instances hash equally.
 */
package app.chat;

public final class SourceImageAttachment {
    /**
     * A shared ImageAttachmentParser instance that can be reached without an attachment object.
     */
    public static final ImageAttachmentParser Companion = new ImageAttachmentParser();
    public final String fileId;
    public final String sourceComputerId;
    public final String sourceItemId;
    public final Long sourceModeRevision;
    public final String sourceScope;
    public final String sourceThreadId;
    public final String sourceTurnId;

    /**
     * Stores the arguments without checks. Callers must supply non-null fileId, sourceThreadId,
     * sourceTurnId, sourceItemId and sourceScope, because hashCode calls hashCode on each of them.
     */
    public SourceImageAttachment(final String fileId, final String sourceThreadId, final String sourceTurnId, final String sourceItemId, final String sourceComputerId, final Long sourceModeRevision, final String sourceScope) {
        this.fileId = fileId;
        this.sourceThreadId = sourceThreadId;
        this.sourceTurnId = sourceTurnId;
        this.sourceItemId = sourceItemId;
        this.sourceComputerId = sourceComputerId;
        this.sourceModeRevision = sourceModeRevision;
        this.sourceScope = sourceScope;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares fields in declaration order through i3.j_2.a and returns false at the first
        // mismatch.
        if (this == o) return true;
        if (!(o instanceof SourceImageAttachment)) return false;
        SourceImageAttachment other = (SourceImageAttachment)o;
        if (!i3.j_2.a(this.fileId, other.fileId)) {
            return false;
        } else if (!i3.j_2.a(this.sourceThreadId, other.sourceThreadId)) {
            return false;
        } else if (!i3.j_2.a(this.sourceTurnId, other.sourceTurnId)) {
            return false;
        } else if (!i3.j_2.a(this.sourceItemId, other.sourceItemId)) {
            return false;
        } else if (!i3.j_2.a(this.sourceComputerId, other.sourceComputerId)) {
            return false;
        } else if (!i3.j_2.a(this.sourceModeRevision, other.sourceModeRevision)) {
            return false;
        } else {
            return i3.j_2.a(this.sourceScope, other.sourceScope);
        }
    }

    @Override
    public final int hashCode() {
        // Starting from fileId, each step computes the previous value times 31 plus the next
        // field's hash. A null sourceComputerId and a null sourceModeRevision each add 0 at their
        // step.
        var result = (((((this.fileId.hashCode() * 31 + this.sourceThreadId.hashCode()) * 31 + this.sourceTurnId.hashCode()) * 31 + this.sourceItemId.hashCode()) * 31 + (this.sourceComputerId == null ? 0 : this.sourceComputerId.hashCode())) * 31 + (this.sourceModeRevision == null ? 0 : this.sourceModeRevision.hashCode())) * 31 + this.sourceScope.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SourceImageAttachment(fileId=" + this.fileId + ", sourceThreadId=" + this.sourceThreadId + ", sourceTurnId=" + this.sourceTurnId + ", sourceItemId=" + this.sourceItemId + ", sourceComputerId=" + this.sourceComputerId + ", sourceModeRevision=" + this.sourceModeRevision + ", sourceScope=" + this.sourceScope + ")";
    }
}
