package g5;

/* Stands for BouncyCastle's Falcon private key parameters (minified name), read field by field by the merged key-info encoder. */
public class c_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public Object a;
    public byte[] j;
    public byte[] m;
    public byte[] r;

    public c_2() {
        super(true);
    }

    public byte[] getPublicKey() {
        throw new UnsupportedOperationException();
    }
}
