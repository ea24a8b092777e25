/*
 * Immutable value for one chat message: id, role, text, optional model id, status, and a creation
 * time in seconds held as a double. ConversationParser builds instances from stored JSON through
 * the full constructor. The short constructor creates new messages with a random id and the
 * current time. equals and hashCode cover all six fields in the same order.
 */
package K1;

import java.util.UUID;

public final class LocalChatMessage {
    public final String id;
    public final String role;
    public final String text;
    public final double createdAtEpochSec;
    public static final LocalChatMessageCompanion Companion = new LocalChatMessageCompanion();
    public final String modelId;
    public final String status;

    /**
     * Only id, text and status are checked for null. role and modelId are stored unchecked, so
     * either may be null.
     */
    public LocalChatMessage(String id, String role, String text, String modelId, String status, double createdAtEpochSec) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.role = role;
        this.text = text;
        this.modelId = modelId;
        this.status = status;
        this.createdAtEpochSec = createdAtEpochSec;
    }

    public LocalChatMessage(String role, String text, String modelId, String status) {
        // Dividing by 1000.0 keeps fractional seconds, so 1500 ms becomes 1.5. A new random UUID
        // string is generated on each call, which gives each new message its own id.
        this(UUID.randomUUID().toString(), role, text, modelId, status, System.currentTimeMillis() / 1000.0d);
    }

    public final String getRole() {
        return this.role;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalChatMessage)) {
            return false;
        }
        LocalChatMessage other = (LocalChatMessage) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.role, other.role)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.modelId, other.modelId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and separates 0.0 from -0.0. This keeps equals
        // in line with Double.hashCode used below.
        if (Double.compare(this.createdAtEpochSec, other.createdAtEpochSec) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = hashing.HashMixer.mix(hashing.HashMixer.mix(this.id.hashCode() * 31, 31, this.role), 31, this.text);
        String str = this.modelId;
        // A null modelId adds 0. The timestamp is added last through Double.hashCode, matching the
        // Double.compare test in equals.
        return Double.hashCode(this.createdAtEpochSec) + hashing.HashMixer.mix((h + (str == null ? 0 : str.hashCode())) * 31, 31, this.status);
    }

    @Override
    public final String toString() {
        return "LocalChatMessage(id=" + this.id + ", role=" + this.role + ", text=" + this.text + ", modelId=" + this.modelId + ", status=" + this.status + ", createdAtEpochSec=" + this.createdAtEpochSec + ')';
    }
}
