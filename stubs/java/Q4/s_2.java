package Q4;

import org.bouncycastle.math.ec.ECPoint;

/* Stands for org.bouncycastle.math.ec.ECPoint (minified name) and hands the arithmetic on to it: x = timesPow2,
 * v = subtract, a = add. */
public class s_2 {
    public ECPoint point;

    public s_2(ECPoint point) {
        this.point = point;
    }

    public s_2 x(int e) {
        return new s_2(point.timesPow2(e));
    }

    public s_2 v(s_2 b) {
        return new s_2(point.subtract(b.point));
    }

    public s_2 a(s_2 b) {
        return new s_2(point.add(b.point));
    }
}
