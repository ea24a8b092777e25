package h3;

/* Stands for kotlin.jvm.functions.Function1 under a readable name; implemented with invoke() or g(), each calls the
 * other. */
public interface Function1 extends c_2 {
    @Override
    default Object g(Object p1) {
        return invoke(p1);
    }

    @Override
    default Object invoke(Object p1) {
        return g(p1);
    }
}
