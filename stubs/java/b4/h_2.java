package b4;

/* Stands for org.bouncycastle.asn1.ASN1EncodableVector (minified name). */
public class h_2 extends org.bouncycastle.asn1.ASN1EncodableVector {
    public void a(org.bouncycastle.asn1.ASN1Encodable element) {
        add(element);
    }
}
