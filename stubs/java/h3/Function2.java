package h3;

/* Stands for kotlin.jvm.functions.Function2 under a readable name; implemented with invoke() or e(), each calls the
 * other. */
public interface Function2 extends e_2 {
    @Override
    default Object e(Object p1, Object p2) {
        return invoke(p1, p2);
    }

    @Override
    default Object invoke(Object p1, Object p2) {
        return e(p1, p2);
    }
}
