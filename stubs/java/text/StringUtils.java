package text;

/* Stands for an R8 outline of kotlin.jvm.internal.Intrinsics.areEqual. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
