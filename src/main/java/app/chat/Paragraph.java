/*
 * A Marker variant wrapping one text string, with value equality: two paragraphs are equal when
 * i3.j_2.a accepts their texts, and the hash is the text's own hash.
 */
package app.chat;

public final class Paragraph implements Marker {

    public final String text;

    public Paragraph(final String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Paragraph)) {
            return false;
        }
        final Paragraph paragraph = (Paragraph)o;
        return i3.j_2.a(this.text, paragraph.text);
    }

    @Override
    public final int hashCode() {
        // Calls text.hashCode() directly, so a null text throws NullPointerException here.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Paragraph(text=");
        sb.append(this.text);
        sb.append(')');
        return sb.toString();
    }
}
