package p5;

/* Stands for BouncyCastle's Dilithium-style private key parameters (minified name), read field by field by the merged key-info encoder. */
public class b_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public Object a;
    public byte[] b;
    public byte[] j;
    public byte[] m;
    public byte[] r;

    public b_2() {
        super(true);
    }
}
