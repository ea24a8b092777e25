package base;

/* Stands for kotlin.ResultKt.createFailure under a readable name. */
public final class Results {
    private Results() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
