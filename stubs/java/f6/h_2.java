package f6;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.bouncycastle.math.raw.Nat192;

/* Stands for an R8 merge under one minified name: b = kotlinx.serialization.json.JsonKt.Json(Json.Default, builder),
 * and the org.bouncycastle.math.raw.Nat192 steps of the 384-bit multiply and square (offsets folded, R8 put the
 * offsets of addTo first). */
public abstract class h_2 {
    public static Json b(kotlin.jvm.functions.Function1 builder) {
        return JsonKt.Json(Json.Default, builder);
    }

    /* Nat192.mul(x, y, zz) */
    public static void N(int[] x, int[] y, int[] zz) {
        Nat192.mul(x, y, zz);
    }

    /* Nat192.square(x, zz) */
    public static void T(int[] x, int[] zz) {
        Nat192.square(x, zz);
    }

    /* Nat192.diff(high half of x, low half of y, z): x[6..12) - y[0..6) */
    public static boolean w(int[] x, int[] y, int[] z) {
        return Nat192.diff(x, 6, y, 0, z, 0);
    }

    /* Nat192.addToEachOther(u, 6, v, 12) */
    public static int k(int[] u, int[] v) {
        return Nat192.addToEachOther(u, 6, v, 12);
    }

    /* Nat192.addTo(x, xOff, z, zOff, cIn) */
    public static int j(int xOff, int[] x, int zOff, int[] z, int cIn) {
        return Nat192.addTo(x, xOff, z, zOff, cIn);
    }
}
