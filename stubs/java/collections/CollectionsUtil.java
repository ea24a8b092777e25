package collections;

import java.util.Set;

/* Stands for kotlin.collections.SetsKt under a readable name (setOf). */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
