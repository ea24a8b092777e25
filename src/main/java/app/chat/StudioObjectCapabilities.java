/*
 * Value object for capability limits: three byte sizes, a set of allowed extensions and a source
 * mode revision. Equality, hashing and text all cover all five fields.
 */
package app.chat;

import java.util.Set;

public final class StudioObjectCapabilities {
    /**
     * Companion is a CapabilityJson instance, although its readers are static and can also be
     * called through the class.
     */
    public static final CapabilityJson Companion = new CapabilityJson();
    public final long maxFileBytes;
    public final long maxDocumentBytes;
    public final long maxPreviewBytes;
    public final Set allowedExtensions;
    public final long sourceModeRevision;

    /**
     * No checks run here, so zero or negative sizes and a null set are stored as given.
     */
    public StudioObjectCapabilities(long maxFileBytes, long maxDocumentBytes, long maxPreviewBytes, Set<String> allowedExtensions, long sourceModeRevision) {
        this.maxFileBytes = maxFileBytes;
        this.maxDocumentBytes = maxDocumentBytes;
        this.maxPreviewBytes = maxPreviewBytes;
        this.allowedExtensions = allowedExtensions;
        this.sourceModeRevision = sourceModeRevision;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StudioObjectCapabilities)) {
            return false;
        }
        StudioObjectCapabilities other = (StudioObjectCapabilities) object;
        long maxFileBytes = other.maxFileBytes;
        // Fields are compared in declaration order, and the first mismatch returns false. The sets
        // are compared through i3.j_2.a.
        if (this.maxFileBytes != maxFileBytes) {
            return false;
        }
        if (this.maxDocumentBytes != other.maxDocumentBytes) {
            return false;
        }
        if (this.maxPreviewBytes != other.maxPreviewBytes) {
            return false;
        }
        if (!i3.j_2.a(this.allowedExtensions, other.allowedExtensions)) {
            return false;
        }
        return this.sourceModeRevision == other.sourceModeRevision;
    }

    @Override
    public final int hashCode() {
        // allowedExtensions.hashCode() is called directly, so a null set throws
        // NullPointerException here. The three sizes are folded through b.m_2.b with factor 31
        // before the set and the revision are mixed in.
        return Long.hashCode(this.sourceModeRevision) + (this.allowedExtensions.hashCode() + b.m_2.b(b.m_2.b(java.lang.Long.hashCode(this.maxFileBytes) * 31, 31, this.maxDocumentBytes), 31, this.maxPreviewBytes)) * 31;
    }

    @Override
    public final String toString() {
        return "StudioObjectCapabilities(maxFileBytes=" + this.maxFileBytes + ", maxDocumentBytes=" + this.maxDocumentBytes + ", maxPreviewBytes=" + this.maxPreviewBytes + ", allowedExtensions=" + this.allowedExtensions + ", sourceModeRevision=" + this.sourceModeRevision + ")";
    }
}
