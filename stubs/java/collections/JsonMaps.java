package collections;

import java.util.Map;
import kotlin.Pair;

/* Stands for kotlin.collections.MapsKt under a readable name: mapCapacity, of = mapOf. */
public final class JsonMaps {
    private JsonMaps() {
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static Map of(Pair... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
