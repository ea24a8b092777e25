package v5;

/* Stands for BouncyCastle's SPHINCSPrivateKeyParameters (minified name), read field by field by the merged key-info encoder. */
public class b_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public String a;
    public byte[] b;

    public b_2() {
        super(true);
    }
}
