package V2;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/* Stands for kotlin.collections.MapsKt under its minified name (R8 put some parameters first). */
public final class A_2 {
    private A_2() {
    }

    public static int T(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map b0(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    public static Map Z(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }

    public static Map Y(Map map, Map other) {
        return MapsKt.plus(map, other);
    }

    public static Object S(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    public static Map V(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map U(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map W(Object key, Map map) {
        return MapsKt.minus(map, key);
    }
}
