package y5;

import java.util.HashMap;
import java.util.Map;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

/* Stands for org.bouncycastle.pqc.crypto.util.Utils (minified name): tree digest identifiers and the parameter-set to
 * OID tables of the merged key-info encoder. */
public final class d_2 {
    public static final Map g = new HashMap(), i = new HashMap(), k = new HashMap(), m = new HashMap(), o = new HashMap(),
            q = new HashMap(), s = new HashMap(), u = new HashMap(), w = new HashMap(), y = new HashMap(), A = new HashMap(),
            C = new HashMap(), E = new HashMap(), G = new HashMap(), I = new HashMap(), K = new HashMap(), M = new HashMap(),
            O = new HashMap(), Q = new HashMap(), S = new HashMap(), U = new HashMap(), W = new HashMap();

    /* sphincs256LookupTreeAlgID */
    public static q4.b_2 d(String treeDigest) {
        if (treeDigest.equals("SHA3-256")) {
            return of(NISTObjectIdentifiers.id_sha3_256);
        }
        if (treeDigest.equals("SHA-512/256")) {
            return of(NISTObjectIdentifiers.id_sha512_256);
        }
        throw new IllegalArgumentException("unknown tree digest: " + treeDigest);
    }

    /* xmssLookupTreeAlgID */
    public static q4.b_2 f(String treeDigest) {
        if (treeDigest.equals("SHA-256")) {
            return of(NISTObjectIdentifiers.id_sha256);
        }
        if (treeDigest.equals("SHA-512")) {
            return of(NISTObjectIdentifiers.id_sha512);
        }
        if (treeDigest.equals("SHAKE128")) {
            return of(NISTObjectIdentifiers.id_shake128);
        }
        if (treeDigest.equals("SHAKE256")) {
            return of(NISTObjectIdentifiers.id_shake256);
        }
        throw new IllegalArgumentException("unknown tree digest: " + treeDigest);
    }

    private static q4.b_2 of(ASN1ObjectIdentifier oid) {
        return new q4.b_2(new b4.r_2(oid.getId()));
    }
}
