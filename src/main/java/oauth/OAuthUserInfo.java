/*
 * Immutable user profile with five required string fields and two optional ones, with value-based
 * equals, hashCode and toString. OAuthUserInfoCompanion builds it from JSON, and
 * OAuthSessionStore.save writes it back out under the same keys.
 */
package oauth;

import hashes.StringHashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class OAuthUserInfo {
    public static final OAuthUserInfoCompanion Companion = new OAuthUserInfoCompanion();
    /**
     * Stored and parsed under the JSON key "sub". toString also prints this field under the label
     * sub.
     */
    public final String subject;
    public final String username;
    public final String role;
    public final String tierId;
    public final String status;
    public final String deviceEnrollmentId;
    public final String attestationTier;

    public OAuthUserInfo(String subject, String username, String role, String tierId, String status, String deviceEnrollmentId, String attestationTier) {
        this.subject = subject;
        this.username = username;
        this.role = role;
        this.tierId = tierId;
        this.status = status;
        this.deviceEnrollmentId = deviceEnrollmentId;
        this.attestationTier = attestationTier;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OAuthUserInfo)) return false;
        OAuthUserInfo that = (OAuthUserInfo) other;
        if (!Intrinsics.areEqual(this.subject, that.subject)) return false;
        if (!Intrinsics.areEqual(this.username, that.username)) return false;
        if (!Intrinsics.areEqual(this.role, that.role)) return false;
        if (!Intrinsics.areEqual(this.tierId, that.tierId)) return false;
        if (!Intrinsics.areEqual(this.status, that.status)) return false;
        if (!Intrinsics.areEqual(this.deviceEnrollmentId, that.deviceEnrollmentId)) return false;
        if (!Intrinsics.areEqual(this.attestationTier, that.attestationTier)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls subject.hashCode directly, so subject must be non-null. The two optional fields
        // count as 0 when null.
        int result = StringHashCodes.combine(StringHashCodes.combine(StringHashCodes.combine(StringHashCodes.combine(this.subject.hashCode() * 31, 31, this.username), 31, this.role), 31, this.tierId), 31, this.status);
        result = (result + (this.deviceEnrollmentId == null ? 0 : this.deviceEnrollmentId.hashCode())) * 31;
        return result + (this.attestationTier != null ? this.attestationTier.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OAuthUserInfo(sub=");
        sb.append(this.subject);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", tierId=");
        sb.append(this.tierId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", deviceEnrollmentId=");
        sb.append(this.deviceEnrollmentId);
        sb.append(", attestationTier=");
        sb.append(this.attestationTier);
        sb.append(")");
        return sb.toString();
    }
}
