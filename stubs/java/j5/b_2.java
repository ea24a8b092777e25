package j5;

/* Stands for BouncyCastle's HSSPrivateKeyParameters (minified name), read field by field by the merged key-info encoder. */
public class b_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public int a;

    public b_2() {
        super(true);
    }

    public byte[] getEncoded() {
        throw new UnsupportedOperationException();
    }

    public g_2 b() {
        throw new UnsupportedOperationException();
    }
}
