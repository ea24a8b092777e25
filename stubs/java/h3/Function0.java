package h3;

/* Stands for kotlin.jvm.functions.Function0 under a readable name; implemented with invoke() or a(), each calls the
 * other. */
public interface Function0 extends a_2 {
    @Override
    default Object a() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return a();
    }
}
