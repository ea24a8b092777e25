/*
 * A composite key of thread, family and item strings, each passed to i3.j_2.e at construction.
 * Equality compares all three, and the hash mixes them in that order.
 */
package app.chat;

public final class ThreadItemKey {

    public final String thread;

    public final String family;

    public final String item;

    public ThreadItemKey(final String thread, final String family, final String item) {
        i3.j_2.e(thread, "thread");
        i3.j_2.e(family, "family");
        i3.j_2.e(item, "item");
        this.thread = thread;
        this.family = family;
        this.item = item;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThreadItemKey)) {
            return false;
        }
        final ThreadItemKey threadItemKey;
        return i3.j_2.a(this.thread, (threadItemKey = (ThreadItemKey)o).thread) && i3.j_2.a(this.family, threadItemKey.family) && i3.j_2.a(this.item, threadItemKey.item);
    }

    @Override
    public final int hashCode() {
        // Example: part hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
        return (this.thread.hashCode() * 31 + this.family.hashCode()) * 31 + this.item.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The printed prefix is Key( rather than the class name.
        sb.append("Key(thread=");
        sb.append(this.thread);
        sb.append(", family=");
        sb.append(this.family);
        sb.append(", item=");
        sb.append(this.item);
        sb.append(')');
        return sb.toString();
    }
}
