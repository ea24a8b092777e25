package collections;

import java.util.List;

/* Stands for kotlin.collections.CollectionsKt under a readable name (last). */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static Object last(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
