package C;

/**
 * Stand-in for the LazyList interval-content lambda (minified name) of a dead copy.
 */
public class v_2 implements kotlin.jvm.functions.Function0<Object> {
    public v_2(Object content, int kind) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("not used by the stand-in Compose");
    }
}
