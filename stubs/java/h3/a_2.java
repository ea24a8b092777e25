package h3;

/* Stands for kotlin.jvm.functions.Function0 under its minified name: a() is invoke(). Raw, so that function
 * references (i3.h_2) can implement it too. */
public interface a_2 extends kotlin.jvm.functions.Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
