/*
 * Immutable record of one studio followup item with seven fields, plus a shared ChatItemParser
 * companion. equals compares all seven fields, hashCode mixes them in the same order with
 * multiplier 31, and toString lists them in that order.
 */
package app.chat;

public final class StudioFollowupItem {

    public static final ChatItemParser Companion = new ChatItemParser();
    public final String content;
    public final String error;
    public final String id;
    public final boolean legacySource;
    public final String modelId;
    public final String state;
    /**
     * version is a long, so it is compared with != in equals and mixed in through b.m_2.b in
     * hashCode.
     */
    public final long version;

    public StudioFollowupItem(
        String id,
        String content,
        long version,
        String state,
        boolean legacySource,
        String modelId,
        String error
    ) {
        this.id = id;
        this.content = content;
        this.version = version;
        this.state = state;
        this.legacySource = legacySource;
        this.modelId = modelId;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StudioFollowupItem)) return false;

        StudioFollowupItem item = (StudioFollowupItem) other;

        String otherId = item.id;
        // i3.j_2.a is used for the reference fields so that two null values count as equal.
        if (!i3.j_2.a(this.id, otherId)) return false;
        if (!i3.j_2.a(content, item.content)) return false;
        if (version != item.version) return false;
        if (!i3.j_2.a(state, item.state)) return false;
        if (legacySource != item.legacySource) return false;
        if (!i3.j_2.a(modelId, item.modelId)) return false;
        if (!i3.j_2.a(error, item.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing follows the field order id, content, version, state and legacySource,
        // multiplying by 31 between steps; id.hashCode() is called directly, while modelId and
        // error are null-checked below.
        int base = w1.w_2.b(b.m_2.b(w1.w_2.b(id.hashCode() * 31, 31, content), 31, version), 31, state);
        int withSource = b.m_2.e(legacySource, base, 31);
        String modelId = this.modelId;
        // A null modelId or error adds 0, so two items that differ only by null versus an empty
        // string can still differ in hash, because an empty string's hashCode is also 0 but the
        // remaining fields decide.
        int withModel = (withSource + (modelId == null ? 0 : modelId.hashCode())) * 31;
        String error = this.error;
        return withModel + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StudioFollowupItem(id=");
        builder.append(id);
        builder.append(", content=");
        builder.append(content);
        builder.append(", version=");
        builder.append(version);
        builder.append(", state=");
        builder.append(state);
        builder.append(", legacySource=");
        builder.append(legacySource);
        builder.append(", modelId=");
        builder.append(modelId);
        builder.append(", error=");
        // b.m_2.o appends error and the closing parenthesis and returns the finished string.
        return b.m_2.o(builder, error, ")");
    }
}
