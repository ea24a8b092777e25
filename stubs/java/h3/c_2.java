package h3;

/* Stands for kotlin.jvm.functions.Function1 under its minified name: g(p) is invoke(p). */
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object g(Object p1);

    @Override
    default Object invoke(Object p1) {
        return g(p1);
    }
}
