package c5;

/* Stands for org.bouncycastle.pqc.asn1.XMSSKeyParams (minified name). */
public class g_2 extends org.bouncycastle.pqc.asn1.XMSSKeyParams {
    public g_2(int height, q4.b_2 treeDigest) {
        super(height, treeDigest);
    }
}
