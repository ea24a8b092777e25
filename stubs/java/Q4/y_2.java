package Q4;

/* Stands for org.bouncycastle.math.ec.PreCompInfo (minified name). */
public interface y_2 {
}
