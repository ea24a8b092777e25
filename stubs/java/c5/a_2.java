package c5;

import org.bouncycastle.pqc.asn1.FalconPrivateKey;

/* Stands for org.bouncycastle.pqc.asn1.FalconPrivateKey (minified name), filled field by field. */
public class a_2 extends org.bouncycastle.asn1.ASN1Object {
    public int a;
    public byte[] b;
    public byte[] c;
    public byte[] d;
    public b_2 e;

    @Override
    public org.bouncycastle.asn1.ASN1Primitive toASN1Primitive() {
        return (e != null ? new FalconPrivateKey(a, b, c, d, e) : new FalconPrivateKey(a, b, c, d)).toASN1Primitive();
    }
}
