package V2;

import java.util.List;
import kotlin.collections.CollectionsKt;

/* Stands for kotlin.collections.CollectionsKt (listOf, throwIndexOverflow) under its minified name. */
public final class m_2 {
    private m_2() {
    }

    public static List g0(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void k0() {
        CollectionsKt.throwIndexOverflow();
    }
}
