package j0;

/**
 * Stand-in for the Compose members of an R8 merge (minified name): M = sp(int), f0 = rememberSaveable.
 */
public final class c_2 {
    public static long M(int value) {
        return compose.standin.Units.sp(value);
    }

    public static Object f0(Object[] inputs, Object saver, String key, kotlin.jvm.functions.Function0 init, Object composer, int changed) {
        G.p_2 c = (G.p_2) composer;
        Object r = c.K();
        if (r == G.l_2.a) {
            r = init.invoke();
            c.e0(r);
        }
        return r;
    }
}
