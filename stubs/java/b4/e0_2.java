package b4;

/* Stands for org.bouncycastle.asn1.DERSequence (minified name); c is its cached contents length. */
public class e0_2 extends org.bouncycastle.asn1.DERSequence {
    public int c;

    public e0_2(h_2 vector) {
        super(vector);
    }
}
