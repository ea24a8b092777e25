package j0;

/**
 * Stand-in for the Compose members of an R8 merge (minified name): M = sp(int), f0 = rememberSaveable (remember: no
 * saved instance state is kept here).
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
}
