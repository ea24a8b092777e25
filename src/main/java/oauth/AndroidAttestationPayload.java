/*
 * Immutable value object for one Android device attestation: tier, package name,
 * signing-certificate digest, key id, environment, hardware and StrongBox flags, integrity token,
 * challenge signature, keystore certificate chain and nonce. The constructor passes only tier and
 * packageName to a check, and every other field is stored as given. equals, hashCode and toString
 * each walk the same eleven fields in constructor order. hashCode treats a null apkCertSha256,
 * integrityToken, challengeSignature, keystoreCertChain or nonce as 0.
 */
package oauth;

import java.util.List;

public final class AndroidAttestationPayload {
    public static final ProviderConfig Companion = new ProviderConfig();
    public final String apkCertSha256;
    public final String challengeSignature;
    public final boolean hardwareBacked;
    public final String integrityToken;
    /**
     * The constructor stores the caller's list reference without copying it, so later changes made
     * through that reference show up here and in equals and hashCode.
     */
    public final List<String> keystoreCertChain;
    public final String keyId;
    public final String nonce;
    public final String packageName;
    public final boolean strongboxBacked;
    public final String tier;
    public final String environment;

    /**
     * The parameter order is not the field declaration order: tier, packageName, apkCertSha256,
     * keyId, environment, the two flags, token, signature, chain, then nonce. Callers passing
     * arguments by position must follow this order.
     */
    public AndroidAttestationPayload(String tier, String packageName, String apkCertSha256, String keyId, String environment, boolean hardwareBacked, boolean strongboxBacked, String integrityToken, String challengeSignature, List<String> keystoreCertChain, String nonce) {
        i3.j_2.e(tier, "tier");
        i3.j_2.e(packageName, "packageName");
        this.tier = tier;
        this.packageName = packageName;
        this.apkCertSha256 = apkCertSha256;
        this.keyId = keyId;
        this.environment = environment;
        this.hardwareBacked = hardwareBacked;
        this.strongboxBacked = strongboxBacked;
        this.integrityToken = integrityToken;
        this.challengeSignature = challengeSignature;
        this.keystoreCertChain = keystoreCertChain;
        this.nonce = nonce;
    }

    /**
     * Fields are checked in constructor order and the first check that fails returns false. The
     * two booleans are compared with != and every other field goes through i3.j_2.a.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidAttestationPayload)) {
            return false;
        }
        AndroidAttestationPayload androidAttestationPayload = (AndroidAttestationPayload) obj;
        if (!i3.j_2.a(this.tier, androidAttestationPayload.tier)) {
            return false;
        }
        if (!i3.j_2.a(this.packageName, androidAttestationPayload.packageName)) {
            return false;
        }
        if (!i3.j_2.a(this.apkCertSha256, androidAttestationPayload.apkCertSha256)) {
            return false;
        }
        if (!i3.j_2.a(this.keyId, androidAttestationPayload.keyId)) {
            return false;
        }
        if (!i3.j_2.a(this.environment, androidAttestationPayload.environment)) {
            return false;
        }
        if (this.hardwareBacked != androidAttestationPayload.hardwareBacked) {
            return false;
        }
        if (this.strongboxBacked != androidAttestationPayload.strongboxBacked) {
            return false;
        }
        if (!i3.j_2.a(this.integrityToken, androidAttestationPayload.integrityToken)) {
            return false;
        }
        if (!i3.j_2.a(this.challengeSignature, androidAttestationPayload.challengeSignature)) {
            return false;
        }
        if (!i3.j_2.a(this.keystoreCertChain, androidAttestationPayload.keystoreCertChain)) {
            return false;
        }
        return i3.j_2.a(this.nonce, androidAttestationPayload.nonce);
    }

    public final int hashCode() {
        // tier and packageName are dereferenced directly, so hashCode throws NullPointerException
        // if either is null.
        int iCombineString = w1.w_2.b(this.tier.hashCode() * 31, 31, this.packageName);
        String str = this.apkCertSha256;
        int iCombineString2 = w1.w_2.b(w1.w_2.b((iCombineString + (str == null ? 0 : str.hashCode())) * 31, 31, this.keyId), 31, this.environment);
        int iHardware = b.m_2.e(this.hardwareBacked, iCombineString2, 31);
        int iStrongbox = b.m_2.e(this.strongboxBacked, iHardware, 31);
        String token = this.integrityToken;
        // A nullable field adds 0 when null, so a null token and an empty-string token (whose hash
        // is 0) make the same contribution at this step.
        int iToken = (iStrongbox + (token == null ? 0 : token.hashCode())) * 31;
        String signature = this.challengeSignature;
        int iSignature = (iToken + (signature == null ? 0 : signature.hashCode())) * 31;
        List list = this.keystoreCertChain;
        int iHashCode = (iSignature + (list == null ? 0 : list.hashCode())) * 31;
        String nonce = this.nonce;
        // nonce is added last and is not multiplied by 31.
        return iHashCode + (nonce != null ? nonce.hashCode() : 0);
    }

    public final String toString() {
        // Fields appear as name=value in constructor order, and null fields are printed as null.
        StringBuilder sb = new StringBuilder("AndroidAttestationPayload(tier=");
        sb.append(this.tier);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(", apkCertSha256=");
        sb.append(this.apkCertSha256);
        sb.append(", keyId=");
        sb.append(this.keyId);
        sb.append(", environment=");
        sb.append(this.environment);
        sb.append(", hardwareBacked=");
        sb.append(this.hardwareBacked);
        sb.append(", strongboxBacked=");
        sb.append(this.strongboxBacked);
        sb.append(", integrityToken=");
        sb.append(this.integrityToken);
        sb.append(", challengeSignature=");
        sb.append(this.challengeSignature);
        sb.append(", keystoreCertChain=");
        sb.append(this.keystoreCertChain);
        sb.append(", nonce=");
        return b.m_2.o(sb, this.nonce, ")");
    }
}
