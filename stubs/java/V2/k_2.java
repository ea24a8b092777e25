package V2;

import java.util.Collection;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/* Stands for kotlin.collections.ArraysKt under its minified name (R8 put some parameters first and folded defaults). */
public final class k_2 {
    private k_2() {
    }

    /* joinToString(separator = "", transform) */
    public static String d0(byte[] array, Function1 transform) {
        return ArraysKt.joinToString(array, "", "", "", -1, "...", transform);
    }

    /* CollectionsKt.addAll(collection, array) */
    public static boolean e0(Object[] array, Collection collection) {
        return CollectionsKt.addAll(collection, array);
    }

    /* fill(array, '\0'): wipes a secret */
    public static void Y(char[] array) {
        ArraysKt.fill(array, '\0', 0, array.length);
    }

    public static byte[] V(int fromIndex, byte[] array, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static List f0(Object[] array) {
        return ArraysKt.toList(array);
    }
}
