/*
 * Immutable description of one media output: the MIME type and file name are required, the content
 * may be given inline as base64 text, as a URL, as both or as neither, and a metadata map goes
 * with it. Equality and hashing cover all five fields.
 */
package K1;

import java.util.Map;

import V2.EmptyMap;
import kotlin.jvm.internal.Intrinsics;

public final class MediaArtifact {
    public final Map metadata;
    public final String url;
    public final String filename;
    public final String mimeType;
    public final String dataBase64;

    /**
     * dataBase64 and url are not checked, so either or both may be null; mimeType, filename and
     * metadata throw on null.
     */
    public MediaArtifact(String mimeType, String dataBase64, String url, String filename, Map metadata) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.mimeType = mimeType;
        this.dataBase64 = dataBase64;
        this.url = url;
        this.filename = filename;
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaArtifact)) {
            return false;
        }
        MediaArtifact mediaArtifact = (MediaArtifact) other;
        return Intrinsics.areEqual(this.mimeType, mediaArtifact.mimeType) && Intrinsics.areEqual(this.dataBase64, mediaArtifact.dataBase64) && Intrinsics.areEqual(this.url, mediaArtifact.url) && Intrinsics.areEqual(this.filename, mediaArtifact.filename) && Intrinsics.areEqual(this.metadata, mediaArtifact.metadata);
    }

    @Override
    public int hashCode() {
        // The hash runs mimeType, then dataBase64 and url (each 0 when null, multiplied by 31
        // after adding), then filename through HashCombiner, and finally adds the metadata hash.
        int mimeTypeHash = this.mimeType.hashCode() * 31;
        String data = this.dataBase64;
        int dataHash = (mimeTypeHash + (data == null ? 0 : data.hashCode())) * 31;
        String link = this.url;
        return this.metadata.hashCode() + app.util.HashCombiner.combine((dataHash + (link != null ? link.hashCode() : 0)) * 31, 31, this.filename);
    }

    @Override
    public String toString() {
        return "MediaArtifact(mimeType=" + this.mimeType + ", dataBase64=" + this.dataBase64 + ", url=" + this.url + ", filename=" + this.filename + ", metadata=" + this.metadata + ")";
    }

    /**
     * Convenience constructor for callers without metadata; it supplies EmptyMap.INSTANCE so the
     * non-null metadata check still passes.
     */
    public MediaArtifact(String mimeType, String dataBase64, String url, String filename) {
        this(mimeType, dataBase64, url, filename, EmptyMap.INSTANCE);
    }
}
