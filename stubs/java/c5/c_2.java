package c5;

import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

/* Stands for org.bouncycastle.pqc.asn1.PQCObjectIdentifiers (minified name). */
public final class c_2 {
    public static final b4.r_2 a = new b4.r_2(PQCObjectIdentifiers.sphincs256.getId());
    public static final b4.r_2 b = new b4.r_2(PQCObjectIdentifiers.newHope.getId());
    public static final b4.r_2 c = new b4.r_2(PQCObjectIdentifiers.xmss.getId());
    public static final b4.r_2 d = new b4.r_2(PQCObjectIdentifiers.xmss_mt.getId());
}
