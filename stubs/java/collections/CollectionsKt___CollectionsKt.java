package collections;

import java.util.List;

/* Stands for the kotlin.collections.CollectionsKt facade part (package-private in the stdlib) that holds take
 * (R8 put the count first). */
public final class CollectionsKt___CollectionsKt {
    private CollectionsKt___CollectionsKt() {
    }

    public static List take(int n, Iterable iterable) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }
}
