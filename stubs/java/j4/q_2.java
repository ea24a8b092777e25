package j4;

import java.io.IOException;

/* Stands for org.bouncycastle.asn1.pkcs.PrivateKeyInfo (minified name). */
public class q_2 extends org.bouncycastle.asn1.pkcs.PrivateKeyInfo {
    public q_2(q4.b_2 algorithm, org.bouncycastle.asn1.ASN1Encodable privateKey, b4.A_2 attributes, byte[] publicKey) throws IOException {
        super(algorithm, privateKey, attributes, publicKey);
    }

    public q_2(q4.b_2 algorithm, byte[] privateKey, b4.A_2 attributes, byte[] publicKey) {
        super(algorithm, privateKey, attributes, publicKey);
    }
}
