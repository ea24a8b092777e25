package r5;

/* Stands for BouncyCastle's SPHINCSPlus private key parameters (minified name), read field by field by the merged key-info encoder. */
public class c_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public Object a;
    public byte[] b;

    public c_2() {
        super(true);
    }
}
