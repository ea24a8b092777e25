package app.chat;

import java.util.Objects;
import kotlinx.serialization.json.JsonObject;

/**
 * A document preview: the studio object it was made from and the preview data the server returned
 * for that revision.
 */
public final class ServerHealthReport {
    public final StudioObject file;
    public final JsonObject metadata;

    public ServerHealthReport(StudioObject file, JsonObject metadata) {
        this.file = file;
        this.metadata = metadata;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerHealthReport)) {
            return false;
        }
        ServerHealthReport report = (ServerHealthReport) other;
        return Objects.equals(this.file, report.file) && Objects.equals(this.metadata, report.metadata);
    }

    public final int hashCode() {
        return Objects.hash(this.file, this.metadata);
    }
}
