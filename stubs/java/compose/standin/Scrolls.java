package compose.standin;

/**
 * rememberScrollState and the scroll modifiers behind their several names.
 */
public final class Scrolls {
    public static core.ScrollState remember(Object composer) {
        G.p_2 c = (G.p_2) composer;
        Object r = c.K();
        if (!(r instanceof core.ScrollState)) {
            r = new core.ScrollState();
            c.e0(r);
        }
        return (core.ScrollState) r;
    }
}
