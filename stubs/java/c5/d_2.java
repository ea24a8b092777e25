package c5;

/* Stands for org.bouncycastle.pqc.asn1.SPHINCS256KeyParams (minified name). */
public class d_2 extends org.bouncycastle.pqc.asn1.SPHINCS256KeyParams {
    public d_2(q4.b_2 treeDigest) {
        super(treeDigest);
    }
}
