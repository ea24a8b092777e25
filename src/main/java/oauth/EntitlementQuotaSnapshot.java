/*
 * Immutable snapshot of quota limits, with value-based equals, hashCode and toString over all
 * eight fields. The five request, token and media quotas are nullable Integers; the rate, device
 * and stream limits are plain ints. Companion is an instance of the empty QuotaSnapshotCompanion.
 */
package oauth;

import hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class EntitlementQuotaSnapshot {
    public static final QuotaSnapshotCompanion Companion = new QuotaSnapshotCompanion();
    /**
     * This field and the next four quotas may be null. Equality treats two nulls as equal, and a
     * null adds 0 to the hash.
     */
    public final Integer dailyRequestQuota;
    public final Integer monthlyRequestQuota;
    public final Integer dailyTokenQuota;
    public final Integer monthlyTokenQuota;
    public final Integer dailyMediaQuota;
    public final int rpmLimit;
    public final int maxDevices;
    public final int maxConcurrentStreams;

    public EntitlementQuotaSnapshot(Integer dailyRequestQuota, Integer monthlyRequestQuota, Integer dailyTokenQuota, Integer monthlyTokenQuota, Integer dailyMediaQuota, int rpmLimit, int maxDevices, int maxConcurrentStreams) {
        this.dailyRequestQuota = dailyRequestQuota;
        this.monthlyRequestQuota = monthlyRequestQuota;
        this.dailyTokenQuota = dailyTokenQuota;
        this.monthlyTokenQuota = monthlyTokenQuota;
        this.dailyMediaQuota = dailyMediaQuota;
        this.rpmLimit = rpmLimit;
        this.maxDevices = maxDevices;
        this.maxConcurrentStreams = maxConcurrentStreams;
    }

    /**
     * Compares the fields in constructor order and returns false at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EntitlementQuotaSnapshot)) return false;
        EntitlementQuotaSnapshot that = (EntitlementQuotaSnapshot) other;
        if (!Intrinsics.areEqual(this.dailyRequestQuota, that.dailyRequestQuota)) return false;
        if (!Intrinsics.areEqual(this.monthlyRequestQuota, that.monthlyRequestQuota)) return false;
        if (!Intrinsics.areEqual(this.dailyTokenQuota, that.dailyTokenQuota)) return false;
        if (!Intrinsics.areEqual(this.monthlyTokenQuota, that.monthlyTokenQuota)) return false;
        if (!Intrinsics.areEqual(this.dailyMediaQuota, that.dailyMediaQuota)) return false;
        if (this.rpmLimit != that.rpmLimit) return false;
        if (this.maxDevices != that.maxDevices) return false;
        return this.maxConcurrentStreams == that.maxConcurrentStreams;
    }

    /**
     * Folds the nullable quotas with a multiplier of 31, each null counting as 0, then mixes in
     * the three int limits. Every field compared in equals feeds the hash, so equal snapshots give
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int result = this.dailyRequestQuota == null ? 0 : this.dailyRequestQuota.hashCode();
        result = result * 31 + (this.monthlyRequestQuota == null ? 0 : this.monthlyRequestQuota.hashCode());
        result = result * 31 + (this.dailyTokenQuota == null ? 0 : this.dailyTokenQuota.hashCode());
        result = result * 31 + (this.monthlyTokenQuota == null ? 0 : this.monthlyTokenQuota.hashCode());
        result = result * 31 + (this.dailyMediaQuota == null ? 0 : this.dailyMediaQuota.hashCode());
        // The running result is multiplied by 31 before rpmLimit is combined. The last field is
        // added at the end without a further multiply.
        result = HashCodes.combine(this.rpmLimit, result * 31, 31);
        result = HashCodes.combine(this.maxDevices, result, 31);
        return Integer.hashCode(this.maxConcurrentStreams) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EntitlementQuotaSnapshot(dailyRequestQuota=");
        sb.append(this.dailyRequestQuota);
        sb.append(", monthlyRequestQuota=");
        sb.append(this.monthlyRequestQuota);
        sb.append(", dailyTokenQuota=");
        sb.append(this.dailyTokenQuota);
        sb.append(", monthlyTokenQuota=");
        sb.append(this.monthlyTokenQuota);
        sb.append(", dailyMediaQuota=");
        sb.append(this.dailyMediaQuota);
        sb.append(", rpmLimit=");
        sb.append(this.rpmLimit);
        sb.append(", maxDevices=");
        sb.append(this.maxDevices);
        sb.append(", maxConcurrentStreams=");
        sb.append(this.maxConcurrentStreams);
        sb.append(")");
        return sb.toString();
    }
}
