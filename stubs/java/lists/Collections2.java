package lists;

import java.util.Collections;
import java.util.Set;

/* Stands for java.util.Collections under a readable name (unmodifiableSet). */
public final class Collections2 {
    private Collections2() {
    }

    public static Set unmodifiableSet(Set set) {
        return Collections.unmodifiableSet(set);
    }
}
