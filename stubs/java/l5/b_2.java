package l5;

/* Stands for BouncyCastle's NTRULPRime private key parameters (minified name), read field by field by the merged key-info encoder. */
public class b_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public Object a;
    public byte[] b;

    public b_2() {
        super(true);
    }
}
