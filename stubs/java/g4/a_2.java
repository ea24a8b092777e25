package g4;

/* Stands for org.bouncycastle.internal.asn1.isara.IsaraObjectIdentifiers (minified name). */
public final class a_2 {
    public static final b4.r_2 g = new b4.r_2(org.bouncycastle.internal.asn1.isara.IsaraObjectIdentifiers.id_alg_xmss.getId());
    public static final b4.r_2 h = new b4.r_2(org.bouncycastle.internal.asn1.isara.IsaraObjectIdentifiers.id_alg_xmssmt.getId());
}
