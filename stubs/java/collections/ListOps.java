package collections;

import java.util.Collection;
import java.util.List;

/* Stands for kotlin.collections.CollectionsKt under a readable name (distinct, plus). */
public final class ListOps {
    private ListOps() {
    }

    public static List distinct(Iterable iterable) {
        return kotlin.collections.CollectionsKt.distinct(iterable);
    }

    public static List plus(Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.plus(collection, elements);
    }
}
