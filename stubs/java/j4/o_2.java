package j4;

/* Stands for org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers (minified name): P0 is id_alg_hss_lms_hashsig. */
public final class o_2 {
    public static final b4.r_2 P0 = new b4.r_2(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.id_alg_hss_lms_hashsig.getId());
}
