/*
 * Immutable result of OAuthSessionStore.load, holding a token set plus optional user info,
 * entitlements and device enrollment id. tokenSet is always non-null when load builds it, and
 * hashCode relies on that.
 */
package oauth;

import kotlin.jvm.internal.Intrinsics;

public final class PersistedOAuthSession {
    public final OAuthTokenSet tokenSet;
    public final OAuthUserInfo userInfo;
    public final UserEntitlements entitlements;
    /**
     * The id load resolved: the standalone stored value when it is non-blank, otherwise the token
     * set's own id.
     */
    public final String deviceEnrollmentId;

    public PersistedOAuthSession(OAuthTokenSet tokenSet, OAuthUserInfo userInfo, UserEntitlements entitlements, String deviceEnrollmentId) {
        this.tokenSet = tokenSet;
        this.userInfo = userInfo;
        this.entitlements = entitlements;
        this.deviceEnrollmentId = deviceEnrollmentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PersistedOAuthSession)) return false;
        PersistedOAuthSession that = (PersistedOAuthSession) other;
        if (!Intrinsics.areEqual(this.tokenSet, that.tokenSet)) return false;
        if (!Intrinsics.areEqual(this.userInfo, that.userInfo)) return false;
        if (!Intrinsics.areEqual(this.entitlements, that.entitlements)) return false;
        if (!Intrinsics.areEqual(this.deviceEnrollmentId, that.deviceEnrollmentId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // tokenSet is dereferenced directly; the other three fields count as 0 when null.
        int result = this.tokenSet.hashCode();
        result = result * 31 + (this.userInfo == null ? 0 : this.userInfo.hashCode());
        result = result * 31 + (this.entitlements == null ? 0 : this.entitlements.hashCode());
        result = result * 31 + (this.deviceEnrollmentId != null ? this.deviceEnrollmentId.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PersistedOAuthSession(tokenSet=");
        sb.append(this.tokenSet);
        sb.append(", userInfo=");
        sb.append(this.userInfo);
        sb.append(", entitlements=");
        sb.append(this.entitlements);
        sb.append(", deviceEnrollmentId=");
        sb.append(this.deviceEnrollmentId);
        sb.append(")");
        return sb.toString();
    }
}
