package compose.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Compose's Modifier chain: an immutable list of elements, each a name and its arguments. Click, test
 * tag, semantics and scroll elements keep their behaviour (the tree reads them); padding, size, background and the
 * rest are kept as plain data for the dump.
 */
public class Mod implements modifier.Modifier, ui.UiModifier {
    public static final Mod EMPTY = new Mod((String) null);

    public final String name;
    public final Object[] args;
    private final List<Mod> list;

    public Mod(String name, Object... args) {
        this.name = name;
        this.args = args;
        this.list = name == null ? Collections.<Mod>emptyList() : Collections.singletonList(this);
    }

    private Mod(List<Mod> list) {
        this.name = null;
        this.args = new Object[0];
        this.list = list;
    }

    public static Mod of(Object m) {
        return m instanceof Mod ? (Mod) m : EMPTY;
    }

    public List<Mod> elements() {
        return list;
    }

    public Mod plus(Object other) {
        Mod o = of(other);
        if (o.list.isEmpty()) {
            return this;
        }
        if (list.isEmpty()) {
            return o;
        }
        ArrayList<Mod> all = new ArrayList<>(list);
        all.addAll(o.list);
        return new Mod(all);
    }

    public Mod with(String name, Object... args) {
        return plus(new Mod(name, args));
    }

    public Mod find(String name) {
        for (Mod m : list) {
            if (name.equals(m.name)) {
                return m;
            }
        }
        return null;
    }

    @Override
    public ui.Modifier then(ui.Modifier other) {
        return plus(other);
    }

    @Override
    public S.q_2 d(ui.Modifier other) {
        return plus(other);
    }

    @Override
    public String toString() {
        if (name != null) {
            return name + Arrays.toString(args);
        }
        return list.toString();
    }
}
