package collections;

import java.util.List;

/* Stands for kotlin.collections.CollectionsKt under a readable name: sizeOrDefault = collectionSizeOrDefault,
 * listOf. */
public final class Lists {
    private Lists() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
