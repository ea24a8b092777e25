package q4;

/* Stands for org.bouncycastle.asn1.x509.AlgorithmIdentifier (minified name). */
public class b_2 extends org.bouncycastle.asn1.x509.AlgorithmIdentifier {
    public b_2(b4.r_2 algorithm) {
        super(algorithm);
    }

    public b_2(b4.r_2 algorithm, org.bouncycastle.asn1.ASN1Encodable parameters) {
        super(algorithm, parameters);
    }
}
