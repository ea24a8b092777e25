/*
 * Value holder for one list line, keeping its marker, text and nesting depth. equals, hashCode and
 * toString all cover the three fields, so equal lines hash alike and print alike.
 */
package app.chat;

import app.auth.Strings;
import hashing.Hashes;

public final class ListLine implements Marker {
    public final String marker;
    public final String text;
    public final int depth;

    /**
     * Takes depth first, while the fields, equals and toString use the order marker, text, depth.
     * Keep callers' argument order in mind when adding fields.
     */
    public ListLine(int depth, String marker, String text) {
        i3.j_2.e(marker, "marker");
        i3.j_2.e(text, "text");
        this.marker = marker;
        this.text = text;
        this.depth = depth;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ListLine)) {
            return false;
        }
        ListLine other = (ListLine)object;
        if (!i3.j_2.a(this.marker, other.marker)) {
            return false;
        }
        if (!i3.j_2.a(this.text, other.text)) {
            return false;
        }
        return this.depth == other.depth;
    }

    @Override
    public final int hashCode() {
        int result = Hashes.mix(this.marker.hashCode() * 31, 31, this.text);
        // Depth is added last and is not multiplied, after marker and text have been combined
        // through Hashes.mix.
        return Integer.hashCode(this.depth) + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ListLine(marker=");
        stringBuilder.append(this.marker).append(", text=").append(this.text).append(", depth=");
        return Strings.finish(stringBuilder, this.depth, ")");
    }
}
