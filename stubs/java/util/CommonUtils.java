package util;

/* Stands for an R8 merge of kotlin.io.CloseableKt.closeFinally and the Compose sp(Int) TextUnit helper. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /* TextUnit in sp: the unit type (sp = 1) in the high word, the float bits in the low word */
    public static long sp(int value) {
        return 4294967296L | (((long) Float.floatToRawIntBits((float) value)) & 4294967295L);
    }
}
