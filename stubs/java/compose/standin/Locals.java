package compose.standin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Compose's PersistentCompositionLocalMap: an immutable map from CompositionLocal to value, one class
 * behind every alias name of the map.
 */
public final class Locals implements G.n0_2, runtime.CompositionLocalMap, runtime.LocalsMap, runtime.CompositionLocals {
    public static final Locals EMPTY = new Locals(new HashMap<Object, Object>());

    private final Map<Object, Object> map;

    private Locals(Map<Object, Object> map) {
        this.map = map;
    }

    public Object read(G.T0_2 local) {
        return map.containsKey(local) ? map.get(local) : local.defaultValue();
    }

    /** A copy with the given provided values (each a G.T0_2.Provided) added. */
    public Locals with(Object... provided) {
        HashMap<Object, Object> m = new HashMap<>(map);
        for (Object p : provided) {
            G.T0_2.Provided v = (G.T0_2.Provided) p;
            m.put(v.local, v.value);
        }
        return new Locals(m);
    }
}
