package z5;

/* Stands for BouncyCastle's XMSSParameters (minified name): a oid, b height, g digest size. */
public class s_2 {
    public e_2 a;
    public int b;
    public int g;
}
