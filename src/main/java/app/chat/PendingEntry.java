/*
 * A value holder that pairs an id with a target object and a mutable launched flag; equals,
 * hashCode and toString each use all three fields.
 */
package app.chat;

public final class PendingEntry {

    public final String id;
    /**
     * Mutable but part of equals and hashCode, so changing it after an entry is put into a
     * hash-based collection changes its hash.
     */
    public boolean launched;
    public final Object target;

    public PendingEntry(Object obj, String str) {
        this.id = str;
        this.target = obj;
        this.launched = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingEntry)) {
            return false;
        }
        PendingEntry other = (PendingEntry) obj;
        String str = other.id;
        return i3.j_2.a(this.id, str) && i3.j_2.a(this.target, other.target) && this.launched == other.launched;
    }

    @Override
    public final int hashCode() {
        // Computed as (id hash × 31 + target hash) × 31 + launched hash, with a null target
        // counted as 0; id must be non-null, or id.hashCode() throws.
        int hash = this.id.hashCode() * 31;
        Object obj = this.target;
        return Boolean.hashCode(this.launched) + ((hash + (obj == null ? 0 : obj.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        boolean launched = this.launched;
        StringBuilder sb = new StringBuilder("Pending(id=");
        sb.append(this.id);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(", launched=");
        sb.append(launched);
        sb.append(")");
        return sb.toString();
    }
}
