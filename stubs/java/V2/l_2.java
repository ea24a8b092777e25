package V2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/* Stands for kotlin.collections.CollectionsKt under its minified name (R8 put some parameters first). */
public final class l_2 {
    private l_2() {
    }

    public static Object w0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /* joinToString$default without limit and truncated; mask bits 1 separator, 2 prefix, 4 postfix, 32 transform */
    public static String z0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static Set N0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static List H0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static Object u0(List list) {
        return CollectionsKt.first(list);
    }

    public static ArrayList M0(Collection collection) {
        return new ArrayList(collection);
    }

    public static boolean q0(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static List L0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List I0(int n, Iterable iterable) {
        return CollectionsKt.take(iterable, n);
    }

    public static ArrayList D0(Collection collection, Object element) {
        ArrayList result = new ArrayList(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    public static Object v0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static List s0(Iterable iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }
}
