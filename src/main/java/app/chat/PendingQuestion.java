/*
 * Wraps a raw JSON object and reads fields from it on each getter call instead of storing them.
 * Equality and hashing use the whole object.
 */
package app.chat;

import kotlinx.serialization.json.JsonObject;

public final class PendingQuestion {
    public final JsonObject raw;

    public PendingQuestion(JsonObject raw) {
        i3.j_2.e(raw, "raw");
        this.raw = raw;
    }

    /**
     * Returns the id entry, passing an empty string as the fallback to AuthJsonKt.
     */
    public final String getId() {
        return AuthJsonKt.getStringOrDefault("id", "", this.raw);
    }

    /**
     * Returns the revision entry, passing 0 as the fallback.
     */
    public final long getRevision() {
        return AuthJsonKt.getLongOrDefault(this.raw, "revision", 0L);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PendingQuestion)) {
            return false;
        }
        // Two questions are equal only when their raw objects are. Any differing entry makes them
        // unequal even if id and revision match.
        return i3.j_2.a(this.raw, ((PendingQuestion)object).raw);
    }

    @Override
    public final int hashCode() {
        return this.raw.hashCode();
    }

    @Override
    public final String toString() {
        return "PendingQuestion(raw=" + this.raw + ")";
    }
}
