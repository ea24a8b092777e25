/*
 * Immutable value for a stored conversation: id, title, optional model id, creation and update
 * times in seconds, and its message list. ConversationParser produces instances from JSON.
 * copy$default derives a changed instance that keeps the original id and creation time. equals and
 * hashCode use all six fields, and the messages are compared element by element.
 */
package K1;

import java.util.ArrayList;
import java.util.List;

public final class LocalConversation {
    /**
     * The field holds a ConversationParser instance, but its parse method is static and can also
     * be called on the class directly.
     */
    public static final ConversationParser Companion = new ConversationParser();
    public final String id;
    public final String title;
    public final String modelId;
    public final double createdAtEpochSec;
    public final double updatedAtEpochSec;
    public final List messages;

    /**
     * Only id is checked for null. messages is stored as the reference passed in, so later changes
     * to that list are visible through this object.
     */
    public LocalConversation(String id, String title, String modelId, double createdAtEpochSec, double updatedAtEpochSec, List messages) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.title = title;
        this.modelId = modelId;
        this.createdAtEpochSec = createdAtEpochSec;
        this.updatedAtEpochSec = updatedAtEpochSec;
        this.messages = messages;
    }

    /**
     * Mask bit 2 keeps the original title and bit 4 keeps the original modelId; no other bits are
     * read. id and createdAt always come from the original, while updatedAt and messages always
     * come from d and arrayList. Example: mask 6 with d = 20.0 keeps title and model and sets
     * updatedAt to 20.0.
     */
    public static LocalConversation copy$default(LocalConversation localConversation, String str, String str2, double d, ArrayList arrayList, int i) {
        String title = str;
        if ((i & 2) != 0) {
            title = localConversation.title;
        }
        String modelId = str2;
        if ((i & 4) != 0) {
            modelId = localConversation.modelId;
        }
        String id = localConversation.id;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        // The title check runs after the mask is resolved, so a null str without bit 2 makes this
        // call fail.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        return new LocalConversation(id, title, modelId, localConversation.createdAtEpochSec, d, arrayList);
    }

    public final String getId() {
        return this.id;
    }

    public final List getMessages() {
        return this.messages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalConversation)) {
            return false;
        }
        LocalConversation other = (LocalConversation) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.modelId, other.modelId)) {
            return false;
        }
        if (Double.compare(this.createdAtEpochSec, other.createdAtEpochSec) != 0) {
            return false;
        }
        if (Double.compare(this.updatedAtEpochSec, other.updatedAtEpochSec) != 0) {
            return false;
        }
        // Lists are compared with their own equals, which checks each LocalChatMessage in order
        // with LocalChatMessage.equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messages, other.messages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int modelIdHash;
        int partial = hashing.HashMixer.mix(this.id.hashCode() * 31, 31, this.title);
        String modelId = this.modelId;
        if (modelId == null) {
            modelIdHash = 0;
        } else {
            modelIdHash = modelId.hashCode();
        }
        // Fields are folded in the same order as the equals checks, with a null modelId adding 0.
        // This keeps equal conversations' hashes equal.
        return this.messages.hashCode() + ((Double.hashCode(this.updatedAtEpochSec) + ((Double.hashCode(this.createdAtEpochSec) + ((partial + modelIdHash) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LocalConversation(id=" + this.id + ", title=" + this.title + ", modelId=" + this.modelId + ", createdAtEpochSec=" + this.createdAtEpochSec + ", updatedAtEpochSec=" + this.updatedAtEpochSec + ", messages=" + this.messages + ')';
    }
}
