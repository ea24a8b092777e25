// Stand-in for BouncyCastle's ASN1Encodable as the app's merged copy of ASN1OutputStream (app.auth.AuthHolder) reads it.
package encoding;

public interface ProtoGroup {
    ProtoMessage body();
}
