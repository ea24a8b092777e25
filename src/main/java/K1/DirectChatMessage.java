/*
 * Immutable pairing of a chat role with its text content, both required non-null; equality,
 * hashing and toString cover both fields, so two messages with the same role and text are
 * interchangeable as map keys.
 */
package K1;

import kotlin.jvm.internal.Intrinsics;

public final class DirectChatMessage {
    public final String content;
    public final String role;

    public DirectChatMessage(String role, String content) {
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(content, "content");
        this.role = role;
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DirectChatMessage)) {
            return false;
        }
        DirectChatMessage directChatMessage = (DirectChatMessage) other;
        return Intrinsics.areEqual(this.role, directChatMessage.role) && Intrinsics.areEqual(this.content, directChatMessage.content);
    }

    @Override
    public int hashCode() {
        // Role is weighted by 31 and content added, the data-class scheme; for example a role hash
        // of 2 and a content hash of 5 give 2*31+5 = 67.
        return this.content.hashCode() + (this.role.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "DirectChatMessage(role=" + this.role + ", content=" + this.content + ")";
    }
}
