package c5;

/* Stands for org.bouncycastle.pqc.asn1.FalconPublicKey (minified name). */
public class b_2 extends org.bouncycastle.pqc.asn1.FalconPublicKey {
    public final byte[] h;

    public b_2(byte[] h) {
        super(h);
        this.h = h;
    }
}
