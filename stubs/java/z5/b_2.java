package z5;

/* Stands for BouncyCastle's BDSStateMap (minified name): b is the maximum index. */
public class b_2 implements java.io.Serializable {
    public long b;
}
