package V2;

import kotlin.collections.CollectionsKt;

/* Stands for kotlin.collections.CollectionsKt (collectionSizeOrDefault) under its minified name. */
public final class n_2 {
    private n_2() {
    }

    public static int l0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
