/*
 * Immutable value carrying a cursor string, a gap flag, a set and a long token, with equality and
 * hashing over all four fields.
 */
package app.chat;

import java.util.Set;

public final class CursorRequest {
    public final String cursor;
    public final boolean gap;
    public final Set knownBefore;
    public final long token;

    public CursorRequest(String cursor, boolean gap, Set knownBefore, long token) {
        this.cursor = cursor;
        this.gap = gap;
        this.knownBefore = knownBefore;
        this.token = token;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CursorRequest)) {
            return false;
        }
        CursorRequest cursorRequest = (CursorRequest) o;
        // Throws NullPointerException if this.cursor or this.knownBefore is null. Null fields on
        // the other object just make the comparison false.
        if (this.cursor.equals(cursorRequest.cursor) && this.gap == cursorRequest.gap && this.knownBefore.equals(cursorRequest.knownBefore) && this.token == cursorRequest.token) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from cursor.hashCode() * 31 and folds in gap through b.m_2.e. It then adds the
        // set's hash, multiplies by 31 and adds the token's hash.
        int iE = b.m_2.e(this.gap, this.cursor.hashCode() * 31, 31);
        return Long.hashCode(this.token) + ((this.knownBefore.hashCode() + iE) * 31);
    }

    public final String toString() {
        // The text begins with "Request", not with the class name.
        return "Request(cursor=" + this.cursor + ", gap=" + this.gap + ", knownBefore=" + this.knownBefore + ", token=" + this.token + ")";
    }
}
