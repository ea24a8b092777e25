package h3;

/* Stands for kotlin.jvm.functions.Function7 under its minified name, as the profile form's onSave: five strings and
 * two values; h(...) is invoke. */
public interface i_2 extends kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    Object h(String p1, String p2, String p3, String p4, String p5, Object p6, Object p7);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        return h((String) p1, (String) p2, (String) p3, (String) p4, (String) p5, p6, p7);
    }
}
