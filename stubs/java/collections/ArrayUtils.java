package collections;

import java.util.Set;

/* Stands for kotlin.collections.ArraysKt under a readable name (toSet). */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Set toSet(Object[] array) {
        return kotlin.collections.ArraysKt.toSet(array);
    }
}
