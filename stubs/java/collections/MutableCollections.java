package collections;

import java.util.Collection;

/* Stands for kotlin.collections.CollectionsKt under a readable name (addAll). */
public final class MutableCollections {
    private MutableCollections() {
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
