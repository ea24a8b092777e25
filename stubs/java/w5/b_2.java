package w5;

/* Stands for BouncyCastle's private key parameters (minified name), read field by field by the merged key-info encoder. */
public class b_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public byte[] a;
    public a_2 b;

    public b_2() {
        super(true);
    }
}
