package w1;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/* Stands for an R8 merge of kotlin.ranges.RangesKt, kotlin.collections.CollectionsKt and a Compose Offset helper. */
public final class C_2 {
    private C_2() {
    }

    public static List U(Object element) {
        return CollectionsKt.listOf(element);
    }

    /* CollectionsKt.build: the same, now read-only, list builder */
    public static kotlin.collections.builders.ListBuilder o(List builder) {
        return (kotlin.collections.builders.ListBuilder) CollectionsKt.build(builder);
    }

    public static IntRange b0(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static int y(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long A(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float x(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /* Compose Offset(x, y): both floats packed into one long */

    public static long i(float x, float y) {
        return compose.standin.Units.pack(x, y);
    }
}
