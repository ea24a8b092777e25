/*
 * Immutable value pairing a thread with a message text, compared, hashed and printed on both
 * fields.
 */
package app.chat;

public final class DraftMessage {
    public final String thread;
    public final String message;

    public DraftMessage(String thread, String message) {
        i3.j_2.e(thread, "thread");
        i3.j_2.e(message, "message");
        this.thread = thread;
        this.message = message;
    }

    public final String getThread() {
        return this.thread;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DraftMessage)) {
            return false;
        } else {
            DraftMessage draft = (DraftMessage) other;
            // Thread is compared first, and message only when the threads match.
            if (!i3.j_2.a(this.thread, draft.thread)) {
                return false;
            } else {
                return i3.j_2.a(this.message, draft.message);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31 * thread hash + message hash; e.g. thread "a" (97) and
        // message "b" (98) give 97 * 31 + 98 = 3105. A null field would make this throw
        // NullPointerException.
        return this.thread.hashCode() * 31 + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "DraftMessage(thread=" + this.thread + ", message=" + this.message + ")";
    }
}
