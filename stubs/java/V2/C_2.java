package V2;

import java.util.Set;
import kotlin.collections.SetsKt;

/* Stands for kotlin.collections.SetsKt under its minified name. */
public final class C_2 {
    private C_2() {
    }

    public static Set o1(Object... elements) {
        return SetsKt.setOf(elements);
    }

    public static Set m1(Set set, Iterable elements) {
        return SetsKt.plus(set, elements);
    }

    public static Set n1(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set l1(Set set, Object element) {
        return SetsKt.minus(set, element);
    }
}
