package m5;

/* Stands for BouncyCastle's NHPrivateKeyParameters (minified name), read field by field by the merged key-info encoder. */
public class a_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public short[] a;

    public a_2() {
        super(true);
    }
}
