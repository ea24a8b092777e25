package j5;

/* Stands for BouncyCastle's LMSPrivateKeyParameters (minified name), read field by field by the merged key-info encoder. */
public class h_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {

    public h_2() {
        super(true);
    }

    public byte[] getEncoded() {
        throw new UnsupportedOperationException();
    }

    public i_2 c() {
        throw new UnsupportedOperationException();
    }
}
