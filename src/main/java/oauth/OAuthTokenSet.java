/*
 * Immutable OAuth token set with value semantics. toJson writes the keys that
 * OAuthTokenSetCompanion.parseTokenSet reads, and OAuthSessionStore uses the two to store and
 * restore it. isExpired compares the current time against issuedAt + expiresIn in seconds.
 */
package oauth;

import hashes.StringHashCodes;
import hashing.HashCodes;
import json.JsonObjectBuilder;
import json.JsonPrimitives;
import jsonext.JsonBuilders;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;

public final class OAuthTokenSet {
    public static final OAuthTokenSetCompanion Companion = new OAuthTokenSetCompanion();
    public final String accessToken;
    public final String refreshToken;
    public final String tokenType;
    public final int expiresIn;
    public final String scope;
    /**
     * Seconds, on the same clock as JsonFields.currentTimeSeconds, which isExpired compares
     * against.
     */
    public final double issuedAt;
    public final String deviceEnrollmentId;
    public final String dpopNonce;

    public OAuthTokenSet(String accessToken, String refreshToken, String tokenType, int expiresIn, String scope, double issuedAt, String deviceEnrollmentId, String dpopNonce) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.scope = scope;
        this.issuedAt = issuedAt;
        this.deviceEnrollmentId = deviceEnrollmentId;
        this.dpopNonce = dpopNonce;
    }

    // Treats the token as expired 30 seconds ahead of its real expiry
    public static boolean isExpired(OAuthTokenSet set) {
        // Example: with issuedAt 1000 and expiresIn 600, expiry is 1600. At a current time of
        // 1570, now becomes 1600 and the check returns true.
        double now = JsonFields.currentTimeSeconds() + 30.0;
        return now >= set.issuedAt + set.expiresIn;
    }

    /**
     * Fields left out here when null are read back as null by parseTokenSet through
     * getStringOrNull, so null values round-trip.
     */
    public final JsonObject toJson() {
        JsonObjectBuilder b = new JsonObjectBuilder(0);
        JsonBuilders.putString(b, "access_token", accessToken);
        JsonBuilders.putString(b, "refresh_token", refreshToken);
        JsonBuilders.putString(b, "token_type", tokenType);
        b.put("expires_in", JsonPrimitives.of(expiresIn));
        if (scope != null) {
            JsonBuilders.putString(b, "scope", scope);
        }
        b.put("issued_at", JsonPrimitives.of(issuedAt));
        if (deviceEnrollmentId != null) {
            JsonBuilders.putString(b, "device_enrollment_id", deviceEnrollmentId);
        }
        if (dpopNonce != null) {
            JsonBuilders.putString(b, "dpop_nonce", dpopNonce);
        }
        return b.build();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OAuthTokenSet)) return false;
        OAuthTokenSet that = (OAuthTokenSet) other;
        if (!Intrinsics.areEqual(this.accessToken, that.accessToken)) return false;
        if (!Intrinsics.areEqual(this.refreshToken, that.refreshToken)) return false;
        if (!Intrinsics.areEqual(this.tokenType, that.tokenType)) return false;
        if (this.expiresIn != that.expiresIn) return false;
        if (!Intrinsics.areEqual(this.scope, that.scope)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        if (Double.compare(this.issuedAt, that.issuedAt) != 0) return false;
        if (!Intrinsics.areEqual(this.deviceEnrollmentId, that.deviceEnrollmentId)) return false;
        if (!Intrinsics.areEqual(this.dpopNonce, that.dpopNonce)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls accessToken.hashCode directly, so accessToken must be non-null here. The nullable
        // fields further down each count as 0 when null.
        int result = StringHashCodes.combine(StringHashCodes.combine(this.accessToken.hashCode() * 31, 31, this.refreshToken), 31, this.tokenType);
        result = HashCodes.combine(this.expiresIn, result, 31);
        result = (result + (this.scope == null ? 0 : this.scope.hashCode())) * 31;
        result = (Double.hashCode(this.issuedAt) + result) * 31;
        result = (result + (this.deviceEnrollmentId == null ? 0 : this.deviceEnrollmentId.hashCode())) * 31;
        return result + (this.dpopNonce != null ? this.dpopNonce.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OAuthTokenSet(accessToken=");
        sb.append(this.accessToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", tokenType=");
        sb.append(this.tokenType);
        sb.append(", expiresIn=");
        sb.append(this.expiresIn);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(", issuedAt=");
        sb.append(this.issuedAt);
        sb.append(", deviceEnrollmentId=");
        sb.append(this.deviceEnrollmentId);
        sb.append(", dpopNonce=");
        sb.append(this.dpopNonce);
        sb.append(")");
        return sb.toString();
    }
}
