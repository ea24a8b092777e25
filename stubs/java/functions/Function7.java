package functions;

/* Stands for kotlin.jvm.functions.Function7 as the profile form's onSave: five strings and two values. */
public interface Function7 extends kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    Object invoke(String p1, String p2, String p3, String p4, String p5, Object p6, Object p7);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        return invoke((String) p1, (String) p2, (String) p3, (String) p4, (String) p5, p6, p7);
    }
}
