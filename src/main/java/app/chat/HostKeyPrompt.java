/*
 * Holds the four strings of a host key prompt as a value type. equals compares profileId, host,
 * algorithm and fingerprint, and hashCode mixes the same four, so two equal prompts hash alike.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class HostKeyPrompt {
    public final String algorithm;
    public final String fingerprint;
    public final String host;
    public final String profileId;

    public HostKeyPrompt(String profileId, String host, String algorithm, String fingerprint) {
        // algorithm is the one field not checked for null. equals still handles a null algorithm,
        // since Intrinsics.areEqual treats two nulls as equal.
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        this.profileId = profileId;
        this.host = host;
        this.algorithm = algorithm;
        this.fingerprint = fingerprint;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostKeyPrompt)) {
            return false;
        }
        HostKeyPrompt hostKeyPrompt = (HostKeyPrompt) obj;
        String str = hostKeyPrompt.profileId;
        if (!Intrinsics.areEqual(this.profileId, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, hostKeyPrompt.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.algorithm, hostKeyPrompt.algorithm)) {
            return false;
        }
        return Intrinsics.areEqual(this.fingerprint, hostKeyPrompt.fingerprint);
    }

    public final int hashCode() {
        // Starts from profileId's hash times 31, folds in host and then algorithm through w1.w_2.b
        // with 31, and adds fingerprint's hash last. Keep these fields in step with equals.
        return this.fingerprint.hashCode() + w1.w_2.b(w1.w_2.b(this.profileId.hashCode() * 31, 31, this.host), 31, this.algorithm);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HostKeyPrompt(profileId=");
        sb.append(this.profileId);
        sb.append(", host=");
        sb.append(this.host);
        sb.append(", algorithm=");
        sb.append(this.algorithm);
        sb.append(", fingerprint=");
        return b.m_2.o(sb, this.fingerprint, ")");
    }
}
