/*
 * Holds a PKCE code verifier and its challenge. The challenge method is not stored, and toString
 * reports every pair as S256.
 */
package oauth;

public final class PkcePair {
    public final String codeChallenge;
    public final String codeVerifier;

    public PkcePair(String codeVerifier, String codeChallenge) {
        this.codeVerifier = codeVerifier;
        this.codeChallenge = codeChallenge;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PkcePair)) {
            return false;
        }
        PkcePair pkcePair = (PkcePair) obj;
        String otherVerifier = pkcePair.codeVerifier;
        String verifier = this.codeVerifier;
        // Both strings on this side are dereferenced, so a null verifier or challenge here throws.
        // A null on the other side only makes the comparison unequal.
        if (!verifier.equals(otherVerifier)) {
            return false;
        }
        String challenge = this.codeChallenge;
        String otherChallenge = pkcePair.codeChallenge;
        if (!challenge.equals(otherChallenge)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The added constant is the same for every pair, so it never changes which pairs share a
        // hash.
        return (((this.codeVerifier.hashCode() * 31) + this.codeChallenge.hashCode()) * 31) + 2522400;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PkcePair(codeVerifier=");
        sb.append(this.codeVerifier);
        sb.append(", codeChallenge=");
        return b.m_2.o(sb, this.codeChallenge, ", codeChallengeMethod=S256)");
    }
}
