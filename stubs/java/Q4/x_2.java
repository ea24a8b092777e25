package Q4;

/* Stands for org.bouncycastle.math.ec.PreCompCallback (minified name): d is precompute(existing). */
public interface x_2 {
    y_2 d(y_2 existing);
}
