/*
 * Immutable record of a pending authorization: the state value, PKCE pair, device enrollment id,
 * scope, and creation and expiry times in epoch seconds. Only deviceEnrollmentId goes through a
 * constructor check. equals, hashCode and toString cover all six fields in constructor order.
 */
package oauth;

public final class PendingAuthorizationSession {
    public final long createdAtEpochSec;
    public final String deviceEnrollmentId;
    public final long expiresAtEpochSec;
    public final PkcePair pkce;
    public final String scope;
    public final String state;

    /**
     * The times are stored exactly as given. Nothing here compares expiresAtEpochSec with
     * createdAtEpochSec or with the clock, so callers must check expiry themselves.
     */
    public PendingAuthorizationSession(String state, PkcePair pkce, String deviceEnrollmentId, String scope, long createdAtEpochSec, long expiresAtEpochSec) {
        i3.j_2.e(deviceEnrollmentId, "deviceEnrollmentId");
        this.state = state;
        this.pkce = pkce;
        this.deviceEnrollmentId = deviceEnrollmentId;
        this.scope = scope;
        this.createdAtEpochSec = createdAtEpochSec;
        this.expiresAtEpochSec = expiresAtEpochSec;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingAuthorizationSession)) {
            return false;
        }
        PendingAuthorizationSession pendingAuthorizationSession = (PendingAuthorizationSession) obj;
        if (!i3.j_2.a(this.state, pendingAuthorizationSession.state)) {
            return false;
        }
        if (!i3.j_2.a(this.pkce, pendingAuthorizationSession.pkce)) {
            return false;
        }
        if (!i3.j_2.a(this.deviceEnrollmentId, pendingAuthorizationSession.deviceEnrollmentId)) {
            return false;
        }
        if (!i3.j_2.a(this.scope, pendingAuthorizationSession.scope)) {
            return false;
        }
        // The two times are compared as raw longs, so sessions that differ only in a timestamp are
        // unequal.
        if (this.createdAtEpochSec != pendingAuthorizationSession.createdAtEpochSec) {
            return false;
        }
        return this.expiresAtEpochSec == pendingAuthorizationSession.expiresAtEpochSec;
    }

    public final int hashCode() {
        // state and pkce are dereferenced directly, so either being null makes hashCode throw.
        // pkce contributes its PkcePair hash, which depends on both the verifier and the
        // challenge.
        return Long.hashCode(this.expiresAtEpochSec) + b.m_2.b(w1.w_2.b(w1.w_2.b((this.pkce.hashCode() + (this.state.hashCode() * 31)) * 31, 31, this.deviceEnrollmentId), 31, this.scope), 31, this.createdAtEpochSec);
    }

    public final String toString() {
        return "PendingAuthorizationSession(state=" + this.state + ", pkce=" + this.pkce + ", deviceEnrollmentId=" + this.deviceEnrollmentId + ", scope=" + this.scope + ", createdAtEpochSec=" + this.createdAtEpochSec + ", expiresAtEpochSec=" + this.expiresAtEpochSec + ")";
    }
}
