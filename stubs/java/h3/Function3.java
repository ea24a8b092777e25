package h3;

/* Stands for kotlin.jvm.functions.Function3 under a readable name; implemented with invoke() or d(), each calls the
 * other. */
public interface Function3 extends f_2 {
    @Override
    default Object d(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return d(p1, p2, p3);
    }
}
