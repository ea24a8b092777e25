package z5;

/* Stands for BouncyCastle's XMSSMTOid (minified name): a is the oid value. */
public class d_2 {
    public int a;
}
