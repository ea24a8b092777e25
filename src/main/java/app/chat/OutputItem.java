package app.chat;

import java.util.Objects;

/**
 * One entry of a thread's output list: a message, a tool call or a source page. kind and id name
 * what is fetched when it is opened; title and preview are what the list shows.
 */
public final class OutputItem {
    public final String id;
    public final String kind;
    public final String title;
    public final String preview;
    public final boolean openable;

    public OutputItem(String id, String kind, String title, String preview, boolean openable) {
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.preview = preview;
        this.openable = openable;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutputItem)) {
            return false;
        }
        OutputItem item = (OutputItem) other;
        return Objects.equals(this.id, item.id) && Objects.equals(this.kind, item.kind) && Objects.equals(this.title, item.title)
                && Objects.equals(this.preview, item.preview) && this.openable == item.openable;
    }

    public final int hashCode() {
        return Objects.hash(this.id, this.kind, this.title, this.preview, this.openable);
    }

    public final String toString() {
        return "OutputItem(id=" + this.id + ", kind=" + this.kind + ", title=" + this.title + ", preview=" + this.preview + ", openable=" + this.openable + ")";
    }
}
