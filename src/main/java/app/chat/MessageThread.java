/*
 * Holds an action scope together with the deferred that will carry its result, as an immutable
 * pair compared by value.
 */
package app.chat;

import kotlinx.coroutines.CompletableDeferred;

public final class MessageThread {
    public final ActionScope action;
    public final CompletableDeferred result;

    public MessageThread(ActionScope action, CompletableDeferred result) {
        this.action = action;
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageThread)) {
            return false;
        }
        MessageThread messageThread = (MessageThread) other;
        // Equality delegates to both fields, so two threads with the same scope but different
        // deferreds are unequal.
        return this.action.equals(messageThread.action) && this.result.equals(messageThread.result);
    }

    @Override
    public final int hashCode() {
        int result = this.action.hashCode();
        // Computes 31 times the action hash plus the result hash, which stays consistent with
        // equals.
        return this.result.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "MessageThread(action=" + this.action + ", result=" + this.result + ")";
    }
}
