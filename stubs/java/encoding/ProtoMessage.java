// Stand-in for BouncyCastle's ASN1Primitive as the app's merged copy of ASN1OutputStream (app.auth.AuthHolder) writes it:
// a value that encodes itself to that stream, with or without its tag.
package encoding;

import java.io.IOException;

public abstract class ProtoMessage {
    public abstract void writeTo(Object out, boolean withTag) throws IOException;
}
