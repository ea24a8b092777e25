package z5;

/* Stands for BouncyCastle's XMSSMTParameters (minified name): a oid, b the XMSS parameters, c height, d layers. */
public class n_2 {
    public d_2 a;
    public s_2 b;
    public int c;
    public int d;
}
