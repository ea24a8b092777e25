/*
 * Holds one transfer's id, name, sent count, optional total and uncertain flag as an immutable
 * value with field-wise equality. copy takes new sent and uncertain values, but a set bit 4 or 16
 * in its mask keeps the existing sent or uncertain value instead.
 */
package app.chat;

import common.Outlines;
import hashing.StringHashes;

public final class StudioTransfer {
    public final String id;
    public final String name;
    public final long sent;
    /**
     * May be null; equals compares it through i3.j_2.a, and hashCode counts a null total as 0.
     */
    public final Long total;
    public final boolean uncertain;

    public StudioTransfer(String str, String str2, long j, Long l2, boolean z) {
        this.id = str;
        this.name = str2;
        this.sent = j;
        this.total = l2;
        this.uncertain = z;
    }

    /**
     * For example, copy(t, 500, false, 16) gives sent 500 and keeps t's uncertain flag, while mask
     * 0 takes both arguments. id, name and total always come from t.
     */
    public static StudioTransfer copy(StudioTransfer studioTransfer, long j, boolean z, int i2) {
        if ((i2 & 4) != 0) {
            j = studioTransfer.sent;
        }
        if ((i2 & 16) != 0) {
            z = studioTransfer.uncertain;
        }
        return new StudioTransfer(studioTransfer.id, studioTransfer.name, j, studioTransfer.total, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudioTransfer)) {
            return false;
        }
        StudioTransfer studioTransfer = (StudioTransfer) obj;
        if (!i3.j_2.a(this.id, studioTransfer.id)) {
            return false;
        }
        if (!i3.j_2.a(this.name, studioTransfer.name)) {
            return false;
        }
        if (this.sent != studioTransfer.sent) {
            return false;
        }
        return i3.j_2.a(this.total, studioTransfer.total) && this.uncertain == studioTransfer.uncertain;
    }

    @Override
    public final int hashCode() {
        // id, name and sent are folded with multiplier 31 through helper methods, then total (0
        // when null) is added, the sum is multiplied by 31 and uncertain's hash is added. A null
        // id throws here.
        int partial = Outlines.hashWithLong(StringHashes.hashWithString(this.id.hashCode() * 31, 31, this.name), 31, this.sent);
        Long total = this.total;
        return Boolean.hashCode(this.uncertain) + ((partial + (total == null ? 0 : total.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "StudioTransfer(id=" + this.id + ", name=" + this.name + ", sent=" + this.sent + ", total=" + this.total + ", uncertain=" + this.uncertain + ")";
    }
}
