package O;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in for Compose's ComposableLambdaImpl (minified name): wraps a composable body (a Kotlin Function2, 3 or 4
 * taking the composer and the changed flags last) and calls it; e = invoke(composer, changed).
 */
public class a_2 implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object> {
    public final int key;
    public Object fn;
    public final boolean tracked;

    public a_2(int key, Object fn, boolean tracked) {
        this.key = key;
        this.fn = fn;
        this.tracked = tracked;
    }

    /** invoke(composer, changed) */
    public final Object e(G.p_2 composer, int changed) {
        return invoke(composer, changed);
    }

    /** Calls the body with its scope when it takes one. */
    public final void call(Object scope, Object composer) {
        if (scope != null && fn instanceof Function3) {
            ((Function3) fn).invoke(scope, composer, 0);
        } else if (fn instanceof Function2) {
            ((Function2) fn).invoke(composer, 0);
        } else {
            ((Function3) fn).invoke(scope, composer, 0);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (fn instanceof Function2) {
            return ((Function2) fn).invoke(composer, changed);
        }
        return ((Function3) fn).invoke(null, composer, changed);
    }

    @Override
    public Object invoke(Object a, Object composer, Object changed) {
        if (fn instanceof Function3) {
            return ((Function3) fn).invoke(a, composer, changed);
        }
        return ((Function2) fn).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object a, Object b, Object composer, Object changed) {
        return ((Function4) fn).invoke(a, b, composer, changed);
    }

    /** rememberComposableLambda: one instance per call site, its body refreshed on every pass. */
    public static a_2 remember(int key, Object fn, Object composer) {
        G.p_2 c = (G.p_2) composer;
        Object r = c.K();
        if (!(r instanceof a_2)) {
            r = new lambdas.ComposableLambda(key, fn, true);
            c.e0(r);
        } else {
            ((a_2) r).fn = fn;
        }
        return (a_2) r;
    }
}
