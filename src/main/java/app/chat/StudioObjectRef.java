package app.chat;

/**
 * Names one revision of a studio object. Two refs are equal when both the id and the revision match.
 */
public final class StudioObjectRef {
    public final String id;
    public final long revision;

    public StudioObjectRef(String id, long revision) {
        this.id = id;
        this.revision = revision;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudioObjectRef)) {
            return false;
        }
        StudioObjectRef ref = (StudioObjectRef) other;
        return this.id.equals(ref.id) && this.revision == ref.revision;
    }

    public final int hashCode() {
        return Long.hashCode(this.revision) + this.id.hashCode() * 31;
    }

    public final String toString() {
        return "StudioObjectRef(id=" + this.id + ", revision=" + this.revision + ")";
    }
}
