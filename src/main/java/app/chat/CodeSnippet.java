/*
 * Immutable value that pairs an optional language tag with non-null snippet text, and compares,
 * hashes and prints itself by both fields.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class CodeSnippet implements Marker {

    public final String language;

    public final String text;

    public CodeSnippet(String language, String text) {
        // Only text is checked, so language may be null, and equals and hashCode both handle that
        // case.
        Intrinsics.checkNotNullParameter(text, "text");
        this.language = language;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CodeSnippet)) {
            return false;
        }
        CodeSnippet codeSnippet = (CodeSnippet) other;
        String otherLanguage = codeSnippet.language;
        if (!Intrinsics.areEqual(this.language, otherLanguage)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, codeSnippet.text);
    }

    @Override
    public final int hashCode() {
        // The hash is text hash plus language hash times 31, with a null language counting as 0;
        // for example, a null language yields just text.hashCode().
        return this.text.hashCode() + ((this.language == null ? 0 : this.language.hashCode()) * 31);
    }

    public final String toString() {
        return "Code(language=" + this.language + ", text=" + this.text + ")";
    }
}
