/*
 * Immutable description of one SSH endpoint: id, display name, host, port, username and an
 * optional fingerprint. Equality covers all six fields, hashing folds them in the same order, and
 * the text form lists them all.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class SshProfile {
    public final String id;
    public final String name;
    public final String host;
    public final int port;
    public final String username;
    public final String fingerprint;

    /**
     * id, name and username are checked for null; host and fingerprint are stored as given, and
     * hashCode counts a null fingerprint as 0.
     */
    public SshProfile(String id, String name, String host, int port, String username, String fingerprint) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(username, "username");
        this.id = id;
        this.name = name;
        this.host = host;
        this.port = port;
        this.username = username;
        this.fingerprint = fingerprint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SshProfile)) {
            return false;
        }
        SshProfile sshProfile = (SshProfile) obj;
        if (!Intrinsics.areEqual(this.id, sshProfile.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, sshProfile.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, sshProfile.host)) {
            return false;
        }
        if (this.port != sshProfile.port) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, sshProfile.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fingerprint, sshProfile.fingerprint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int head = w1.w_2.b(w1.w_2.b(this.id.hashCode() * 31, 31, this.name), 31, this.host);
        // Port is folded in as a number, so two profiles that differ only by port, e.g. 22 and
        // 2222, are not equal.
        int withUsername = w1.w_2.b(l.j_2.b(this.port, head, 31), 31, this.username);
        String fingerprint = this.fingerprint;
        return withUsername + (fingerprint == null ? 0 : fingerprint.hashCode());
    }

    @Override
    public final String toString() {
        return b.m_2.o(new StringBuilder("SshProfile(id=").append(this.id).append(", name=").append(this.name)
                .append(", host=").append(this.host).append(", port=").append(this.port).append(", username=")
                .append(this.username).append(", fingerprint="), this.fingerprint, ")");
    }
}
