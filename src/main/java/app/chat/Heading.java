/*
 * Value holder pairing a heading's text with a numeric level. equals and hashCode both use these
 * two fields, so equal headings always hash alike.
 */
package app.chat;

public final class Heading implements Marker {
    public final String text;
    public final int level;

    public Heading(String text, int level) {
        i3.j_2.e(text, "text");
        this.text = text;
        this.level = level;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Heading)) {
            return false;
        }
        Heading other = (Heading)object;
        if (!i3.j_2.a(this.text, other.text)) {
            return false;
        }
        return this.level == other.level;
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode();
        // Example: text "a" with level 2 gives 97 * 31 + 2 = 3009.
        return result * 31 + Integer.hashCode(this.level);
    }

    @Override
    public final String toString() {
        return "Heading(text=" + this.text + ", level=" + this.level + ")";
    }
}
