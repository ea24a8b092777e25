package Q4;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/* Stands for org.bouncycastle.math.ec.ECCurve (minified name) and hands the work on to it: p = normalizeAll,
 * b = createCacheSafeLookupTable. */
public class i_2 {
    public final ECCurve curve;

    public i_2(ECCurve curve) {
        this.curve = curve;
    }

    public void p(s_2[] points, int off, int len, Object iso) {
        ECPoint[] raw = new ECPoint[points.length];
        for (int i = off; i < off + len; i++) {
            raw[i] = points[i].point;
        }
        curve.normalizeAll(raw, off, len, null);
        for (int i = off; i < off + len; i++) {
            points[i].point = raw[i];
        }
    }

    public E_2 b(s_2[] points, int len) {
        ECPoint[] raw = new ECPoint[len];
        for (int i = 0; i < len; i++) {
            raw[i] = points[i].point;
        }
        return new E_2(curve.createCacheSafeLookupTable(raw, 0, len));
    }
}
