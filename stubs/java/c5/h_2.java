package c5;

/* Stands for org.bouncycastle.pqc.asn1.XMSSMTKeyParams (minified name). */
public class h_2 extends org.bouncycastle.pqc.asn1.XMSSMTKeyParams {
    public h_2(int height, int layers, q4.b_2 treeDigest) {
        super(height, layers, treeDigest);
    }
}
