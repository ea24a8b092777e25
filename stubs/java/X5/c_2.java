package X5;

/* Stands for BouncyCastle's public key parameters (minified name) built from a private key's parts. */
public class c_2 extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public final a_2 a;
    public final byte[] b;
    public final byte[] j;

    public c_2(a_2 a, byte[] b, byte[] j) {
        super(false);
        this.a = a;
        this.b = b;
        this.j = j;
    }
}
