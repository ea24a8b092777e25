/*
 * Immutable value holding resolved credentials and permission flags for push. Value equality, the
 * hash and the readable string are all built from the same eight fields, so equal instances hash
 * equally. Nothing validates the fields at construction.
 */
package app.chat;

import hashing.Hashes;
import outline.Outlined;

import java.util.Objects;

public final class ResolvedPushAuth {
    public final String accessToken;
    public final String accountId;
    public final boolean useDPoP;
    public final String dpopNonce;
    public final boolean remoteControlPermitted;
    public final boolean cloudSyncPermitted;
    public final boolean isOAuth;
    public final String deviceEnrollmentId;

    public ResolvedPushAuth(String accessToken, String accountId, boolean useDPoP, String dpopNonce,
            boolean remoteControlPermitted, boolean cloudSyncPermitted, boolean isOAuth, String deviceEnrollmentId) {
        this.accessToken = accessToken;
        this.accountId = accountId;
        this.useDPoP = useDPoP;
        this.dpopNonce = dpopNonce;
        this.remoteControlPermitted = remoteControlPermitted;
        this.cloudSyncPermitted = cloudSyncPermitted;
        this.isOAuth = isOAuth;
        this.deviceEnrollmentId = deviceEnrollmentId;
    }

    public final boolean getRemoteControlPermitted() {
        return remoteControlPermitted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResolvedPushAuth)) {
            return false;
        }
        ResolvedPushAuth other = (ResolvedPushAuth) o;
        // This instance's accessToken and accountId are dereferenced directly, so a null in either
        // throws NullPointerException here; only dpopNonce and deviceEnrollmentId are compared
        // null-safely through Objects.equals.
        if (!this.accessToken.equals(other.accessToken)) {
            return false;
        }
        if (!accountId.equals(other.accountId)) {
            return false;
        }
        if (useDPoP != other.useDPoP) {
            return false;
        }
        if (!Objects.equals(dpopNonce, other.dpopNonce)) {
            return false;
        }
        if (remoteControlPermitted != other.remoteControlPermitted) {
            return false;
        }
        if (cloudSyncPermitted != other.cloudSyncPermitted) {
            return false;
        }
        if (isOAuth != other.isOAuth) {
            return false;
        }
        if (!Objects.equals(deviceEnrollmentId, other.deviceEnrollmentId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step folds the next field into the running hash with multiplier 31, in declaration
        // order. A null nonce adds 0 before its multiply, and deviceEnrollmentId, the last field,
        // is added without a multiply.
        int hash = Hashes.mixString(accessToken.hashCode() * 31, 31, accountId);
        int withDPoP = Outlined.hashBoolean(useDPoP, hash, 31);
        String dpopNonce = this.dpopNonce;
        int withNonce = (withDPoP + (dpopNonce == null ? 0 : dpopNonce.hashCode())) * 31;
        int withRemote = Outlined.hashBoolean(this.remoteControlPermitted, withNonce, 31);
        int withSync = Outlined.hashBoolean(cloudSyncPermitted, withRemote, 31);
        int withOAuth = Outlined.hashBoolean(isOAuth, withSync, 31);
        String deviceEnrollmentId = this.deviceEnrollmentId;
        return withOAuth + (deviceEnrollmentId != null ? deviceEnrollmentId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces "ResolvedPushAuth(accessToken=…, …, deviceEnrollmentId=…)" listing every field
        // in declaration order, with appendAndClose adding the last value and the closing
        // parenthesis.
        return Outlined.appendAndClose(new StringBuilder("ResolvedPushAuth(accessToken=").append(accessToken)
                .append(", accountId=").append(accountId).append(", useDPoP=").append(useDPoP)
                .append(", dpopNonce=").append(dpopNonce).append(", remoteControlPermitted=")
                .append(remoteControlPermitted).append(", cloudSyncPermitted=").append(cloudSyncPermitted)
                .append(", isOAuth=").append(isOAuth).append(", deviceEnrollmentId="), deviceEnrollmentId, ")");
    }
}
