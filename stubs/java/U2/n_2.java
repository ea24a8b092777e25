package U2;

/* Stands for the boxed kotlin.Result under its minified name, where Java code boxes and unboxes it itself:
 * field a = the raw value, static a = exceptionOrNull of a raw value (the real one is an -impl name javac cannot call). */
public final class n_2 {
    public final Object a;

    public n_2(Object value) {
        this.a = value;
    }

    public static Throwable a(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
