package D;

/**
 * Stand-in for the LazyList item-provider lambda (minified name) of a dead copy.
 */
public class k1_2 implements kotlin.jvm.functions.Function0<Object> {
    public k1_2(G.F_2 content, r.t_2 state, r.c_2 scope, int kind) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("not used by the stand-in Compose");
    }
}
