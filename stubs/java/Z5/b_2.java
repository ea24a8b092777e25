package Z5;

/* Stands for BouncyCastle's X-Wing/ML-KEM private key parameters (minified name), read field by field by the merged key-info encoder. */
public class b_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public Object a;
    public F1.c_2 b;
    public y.s_2 j;

    public b_2() {
        super(true);
    }
}
