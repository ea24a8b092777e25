package lang;

/* Stands for the boxed kotlin.Result where Java code boxes and unboxes it itself: value is the raw value,
 * exceptionOrNull reads a raw value (the real one is an -impl name javac cannot call). U2.n_2 is the same box. */
public class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
