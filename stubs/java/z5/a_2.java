package z5;

/* Stands for BouncyCastle's BDS state (minified name): n is the maximum index. */
public class a_2 implements java.io.Serializable {
    public int n;
}
