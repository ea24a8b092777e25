package s5;

/* Stands for BouncyCastle's private key parameters (minified name), read field by field by the merged key-info encoder. */
public class b_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public a_2 a;

    public b_2() {
        super(true);
    }

    public byte[] getEncoded() {
        throw new UnsupportedOperationException();
    }
}
