/*
 * Immutable pair of a long token and a cursor string, compared on both fields. The constructor
 * takes the cursor first and the token second.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class Gap {
    public final long token;
    public final String cursor;

    public Gap(String str, long j) {
        this.token = j;
        this.cursor = str;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Gap)) return false;
        Gap gap = (Gap) object;
        if (this.token != gap.token) return false;
        if (!Intrinsics.areEqual(this.cursor, gap.cursor)) return false;
        return true;
    }

    public final int hashCode() {
        // Example: with token 1 the hash is cursor.hashCode() + 31.
        return this.cursor.hashCode() + (Long.hashCode(this.token) * 31);
    }

    public final String toString() {
        return "Gap(token=" + this.token + ", cursor=" + this.cursor + ")";
    }
}
