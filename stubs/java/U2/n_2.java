package U2;

/* Stands for the boxed kotlin.Result under its minified name, where Java code boxes and unboxes it itself:
 * field a = the raw value, static a = exceptionOrNull of a raw value. The same box as lang.Result. */
public final class n_2 extends lang.Result {
    public final Object a;

    public n_2(Object value) {
        super(value);
        this.a = value;
    }

    /** The box of a failed result (the raw value kotlin.Result holds for a failure). */
    public static n_2 failure(Throwable exception) {
        return new n_2(new kotlin.Result.Failure(exception));
    }

    public static Throwable a(Object value) {
        return exceptionOrNull(value);
    }
}
