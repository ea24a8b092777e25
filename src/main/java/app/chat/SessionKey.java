package app.chat;

/**
 * The view model's session sequence at the moment a job was started. A job keeps its key and drops
 * its result once the key is no longer the current one.
 */
public final class SessionKey {
    public final long sequence;

    public SessionKey(long sequence) {
        this.sequence = sequence;
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof SessionKey && ((SessionKey) other).sequence == this.sequence);
    }

    public final int hashCode() {
        return Long.hashCode(this.sequence);
    }

    public final String toString() {
        return "SessionKey(sequence=" + this.sequence + ")";
    }
}
