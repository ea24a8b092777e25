package j0;

/**
 * Stand-in for the Compose members of an R8 merge (minified name): M = sp(int), f0 = rememberSaveable (remember: no
 * saved instance state is kept here), N = the KeyEventType of a key event (2 down, 1 up, 0 other); q = kotlin.io.closeFinally
 * (the end of use {} on a Closeable); B, n, V and x are
 * the org.bouncycastle.pqc.crypto.xmss.XMSSUtil steps of the merged key-info encoder.
 */
public final class c_2 {
    public static long M(int value) {
        return compose.standin.Units.sp(value);
    }

    public static Object f0(Object[] inputs, Object saver, Object init, Object composer, int changed, int defaults) {
        G.p_2 c = (G.p_2) composer;
        Object r = c.K();
        if (r == G.l_2.a) {
            r = compose.standin.Fn.call(init);
            c.e0(r);
        }
        return r;
    }

    // The app's own composables merged here: c = its line icon (icon, modifier, tint; 0 = the content colour), f = its
    // logo mark (size in dp).
    public static void c(app.chat.Icon icon, ui.Modifier modifier, long tint, Object composer, int changed, int defaults) {
        compose.standin.Ui.icon(composer, icon, modifier, tint, null);
    }

    public static void f(int sizeDp, Object composer, int changed) {
        compose.standin.Ui.logo(composer, sizeDp);
    }

    public static int N(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    public static void q(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /* XMSSUtil.extractBytesAtOffset(src, offset, length) */
    public static byte[] B(int offset, byte[] src, int length) {
        byte[] out = new byte[length];
        System.arraycopy(src, offset, out, 0, length);
        return out;
    }

    /* XMSSUtil.bytesToXBigEndian(in, 0, size) */
    public static long n(int size, byte[] in) {
        long res = 0;
        for (int i = 0; i < size; i++) {
            res = (res << 8) | (in[i] & 0xff);
        }
        return res;
    }

    /* XMSSUtil.isIndexValid(height, index) */
    public static boolean V(int height, long index) {
        return index >= 0 && index < (1L << height);
    }

    /* XMSSUtil.deserialize(data, clazz): the state object written by the key's serializer */
    public static Object x(byte[] data, Class clazz, byte[] publicSeed) throws ClassNotFoundException {
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(data))) {
            Object obj = in.readObject();
            if (in.available() != 0 || !clazz.isInstance(obj)) {
                throw new java.io.IOException("unexpected data found at end of ObjectInputStream");
            }
            return obj;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
