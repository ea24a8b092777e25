package W5;

/* Stands for BouncyCastle's private key parameters (minified name), read field by field by the merged key-info encoder. */
public class c_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public Object a;
    public byte[] b;
    public byte[] j;
    public byte[] m;

    public c_2() {
        super(true);
    }
}
