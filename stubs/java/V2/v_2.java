package V2;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/* Stands for kotlin.collections.EmptyMap (package-private in the stdlib) under its minified name: the immutable
 * empty map a. */
public class v_2 extends AbstractMap implements java.io.Serializable {
    public static final v_2 a = new v_2();

    protected v_2() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
