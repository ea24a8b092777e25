package collections;

import java.util.List;
import kotlin.jvm.functions.Function1;

/* Stands for kotlin.collections.CollectionsKt under a readable name: joinToString (R8 shape, as Collections2), take
 * (R8 put the count first) and distinct. */
public final class Iterables {
    private Iterables() {
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return V2.l_2.z0(iterable, separator, prefix, postfix, transform, mask);
    }

    public static List take(int n, Iterable iterable) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }

    public static List distinct(Iterable iterable) {
        return kotlin.collections.CollectionsKt.distinct(iterable);
    }
}
