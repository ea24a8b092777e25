// Stand-in for BouncyCastle's DLOutputStream (made by the app's merged ASN1OutputStream copy, app.auth.AuthHolder):
// hands on to BouncyCastle's definite-length ASN.1 stream over the same output.
package encoding;

import java.io.OutputStream;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1OutputStream;

public final class StreamWriter {
    public final ASN1OutputStream stream;

    public StreamWriter(OutputStream out) {
        this.stream = ASN1OutputStream.create(out, ASN1Encoding.DL);
    }
}
