package z5;

/* Stands for BouncyCastle's XMSSMTPrivateKeyParameters (minified name), read field by field by the merged key-info encoder. */
public class p_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public String a;
    public n_2 b;

    public p_2() {
        super(true);
    }

    public byte[] getEncoded() {
        throw new UnsupportedOperationException();
    }
}
