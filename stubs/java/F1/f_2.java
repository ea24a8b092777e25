package F1;

import org.bouncycastle.math.raw.Nat;

/* Stands for org.bouncycastle.math.raw.Nat steps of the 384-bit multiply and square (minified name, offsets folded). */
public abstract class f_2 {
    /* Nat.addTo(12, x, 0, z, 6) */
    public static int S(int[] x, int[] z, int len, int zOff) {
        return Nat.addTo(len, x, 0, z, zOff);
    }

    /* Nat.subFrom(12, x, 0, z, 6) */
    public static int Z0(int[] x, int[] z, int len, int zOff) {
        return Nat.subFrom(len, x, 0, z, zOff);
    }

    /* Nat.addWordAt(len, x, z, zPos) */
    public static int T(int len, int x, int zPos, int[] z) {
        return Nat.addWordAt(len, x, z, zPos);
    }
}
