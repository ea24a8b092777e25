package collections;

import java.util.List;
import kotlin.jvm.functions.Function1;

/* Stands for kotlin.collections.CollectionsKt under a readable name: toList, and joinToString$default without limit
 * and truncated (mask bits 1 separator, 2 prefix, 4 postfix, 32 transform). */
public final class Collections2 {
    private Collections2() {
    }

    public static List toList(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return V2.l_2.z0(iterable, separator, prefix, postfix, transform, mask);
    }
}
