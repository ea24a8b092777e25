package Q4;

/* Stands for org.bouncycastle.math.ec.FixedPointPreCompInfo (minified name): a offset point, b lookup table, c width. */
public class u_2 implements y_2 {
    public s_2 a;
    public E_2 b;
    public int c;
}
