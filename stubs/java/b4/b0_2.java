package b4;

/* Stands for org.bouncycastle.asn1.DEROctetString (minified name); d is the octet string type marker. */
public class b0_2 extends org.bouncycastle.asn1.DEROctetString {
    public static final Object d = org.bouncycastle.asn1.ASN1OctetString.class;

    public b0_2(byte[] octets) {
        super(octets);
    }
}
