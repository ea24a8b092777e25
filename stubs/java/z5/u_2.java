package z5;

/* Stands for BouncyCastle's XMSSPrivateKeyParameters (minified name), read field by field by the merged key-info encoder. */
public class u_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public String a;
    public s_2 b;

    public u_2() {
        super(true);
    }

    public byte[] getEncoded() {
        throw new UnsupportedOperationException();
    }
}
