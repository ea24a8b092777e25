package b6;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

/* Stands for an R8 merge of org.bouncycastle.util.Pack, org.bouncycastle.util.Arrays and
 * org.bouncycastle.util.Exceptions under one minified name. */
public abstract class f_2 {
    /* Pack.bigEndianToInt */
    public static int e(byte[] bs, int off) {
        return Pack.bigEndianToInt(bs, off);
    }

    /* Pack.intToBigEndian(n, bs, off) */
    public static void K(int n, byte[] bs, int off) {
        Pack.intToBigEndian(n, bs, off);
    }

    /* Pack.longToBigEndian(n, bs, off) */
    public static void Z(long n, byte[] bs, int off) {
        Pack.longToBigEndian(n, bs, off);
    }

    /* Pack.intToBigEndian(n) */
    public static byte[] L(int n) {
        return Pack.intToBigEndian(n);
    }

    /* Pack.shortToLittleEndian(n, bs, off) */
    public static void o0(byte[] bs, int off, short n) {
        Pack.shortToLittleEndian(n, bs, off);
    }

    /* Arrays.clone */
    public static byte[] n(byte[] data) {
        return Arrays.clone(data);
    }

    /* Arrays.concatenate */
    public static byte[] r(byte[] a, byte[] b) {
        return Arrays.concatenate(a, b);
    }

    public static byte[] s(byte[] a, byte[] b, byte[] c) {
        return Arrays.concatenate(a, b, c);
    }

    public static byte[] u(byte[][] arrays) {
        return Arrays.concatenate(arrays);
    }

    /* Exceptions.illegalStateException */
    public static IllegalStateException P(String message, Throwable cause) {
        return new IllegalStateException(message, cause);
    }
}
