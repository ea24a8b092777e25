/*
 * Value describing an uploadable item by name, MIME type, optional byte size and a callback that
 * opens its content. Equality and hashing cover all four fields, so two uploads with different
 * open callbacks are unequal even when everything else matches.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import util.HashCodes;

public final class StudioUpload {

    public final String name;

    public final String mime;

    public final Long bytes;

    public final Function0 open;

    /**
     * Nothing is null-checked, yet equals and hashCode dereference name, mime and open, so only
     * bytes may safely be null.
     */
    public StudioUpload(String name, String mime, Long bytes, Function0 open) {
        this.name = name;
        this.mime = mime;
        this.bytes = bytes;
        this.open = open;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudioUpload)) {
            return false;
        }
        StudioUpload studioUpload = (StudioUpload) obj;
        String otherName = studioUpload.name;
        if (!this.name.equals(otherName)) {
            return false;
        }
        if (!this.mime.equals(studioUpload.mime)) {
            return false;
        }
        Long otherBytes = studioUpload.bytes;
        Long bytes = this.bytes;
        if (!(bytes == null ? otherBytes == null : bytes.equals(otherBytes))) {
            return false;
        }
        // Callbacks are compared by their own equals, which for a lambda without an override is
        // identity.
        return this.open.equals(studioUpload.open);
    }

    public final int hashCode() {
        int hashCode = this.name.hashCode();
        int hash = HashCodes.mix(hashCode * 31, 31, this.mime);
        Long bytes = this.bytes;
        // Computed as ((mix of name hash times 31 with mime) plus the bytes hash) times 31, plus
        // the open hash; a null size adds 0.
        return this.open.hashCode() + ((hash + (bytes == null ? 0 : bytes.hashCode())) * 31);
    }

    public final String toString() {
        return "StudioUpload(name=" + this.name + ", mime=" + this.mime + ", bytes=" + this.bytes + ", open=" + this.open + ")";
    }
}
