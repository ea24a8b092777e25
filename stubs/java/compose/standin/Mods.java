package compose.standin;

/**
 * The modifier factories behind their several names: size, padding, weight, scroll, click, test tag, semantics and materializeModifier (which resolves composed elements inside the composition).
 */
public final class Mods {
    private Mods() {
    }

    public static compose.standin.Mod of(Object m) {
        return compose.standin.Mod.of(m);
    }

    public static compose.standin.Mod with(Object m, String name, Object... args) {
        return compose.standin.Mod.of(m).with(name, args);
    }

    public static compose.standin.Mod padding(Object m, float start, float top, float end, float bottom) {
        return with(m, "padding", start, top, end, bottom);
    }

    public static compose.standin.Mod weight() {
        return new Mod("weight", 1f, true);
    }

    public static compose.standin.Mod scroll(Object m, Object state, boolean vertical) {
        return with(m, "scroll", state, vertical);
    }

    /** materializeModifier: each composed element's factory runs inside a group and its result takes its place. */
    public static compose.standin.Mod materialize(Object composer, Object m) {
        Mod in = Mod.of(m);
        if (in.find("composed") == null) {
            return in;
        }
        G.p_2 c = (G.p_2) composer;
        Mod out = Mod.EMPTY;
        c.U(0x1a2b);
        for (Mod e : in.elements()) {
            out = "composed".equals(e.name)
                    ? out.plus(materialize(c, Fn.call(e.args[0], Mod.EMPTY, composer, 0))) : out.plus(e);
        }
        c.s();
        return out;
    }
}
