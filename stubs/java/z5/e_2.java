package z5;

/* Stands for BouncyCastle's XMSSOid (minified name): a is the oid value. */
public class e_2 {
    public int a;
}
