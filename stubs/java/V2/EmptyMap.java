package V2;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/* Stands for kotlin.collections.EmptyMap (package-private in the stdlib) under a readable name: the immutable empty
 * map INSTANCE. v_2 is the same map under its minified name. */
public class EmptyMap extends AbstractMap implements java.io.Serializable {
    public static final EmptyMap INSTANCE = new EmptyMap();

    protected EmptyMap() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
