package b4;

/* Stands for org.bouncycastle.asn1.ASN1Set (minified name), the attributes of a private key info. */
public class A_2 extends org.bouncycastle.asn1.DERSet {
    public A_2(org.bouncycastle.asn1.ASN1EncodableVector elements) {
        super(elements);
    }
}
