package b4;

/* Stands for org.bouncycastle.asn1.ASN1ObjectIdentifier (minified name). */
public class r_2 extends org.bouncycastle.asn1.ASN1ObjectIdentifier {
    public r_2(String identifier) {
        super(identifier);
    }
}
